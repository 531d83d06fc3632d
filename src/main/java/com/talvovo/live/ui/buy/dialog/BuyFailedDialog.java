/*
 * Failure variant of the purchase-result dialog. It only hands the base class its layout's
 * confirm, close and timer views, so it counts down and closes like the success dialogs. Because
 * isSuccess is false, closing it posts no events.
 */
package com.talvovo.live.ui.buy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.live.databinding.DialogPayFailBinding;

public class BuyFailedDialog extends BaseBuyDialog<DialogPayFailBinding> {

    @Override
    View getConfirmView() {
        return binding.tvOk;
    }

    @Override
    View getCloseView() {
        return binding.ivClose;
    }

    @Override
    TextView getTimerView() {
        return binding.tvSecond;
    }

    /**
     * Returning false keeps the base class from posting its refresh, purchase and VIP events when
     * this dialog closes.
     */
    @Override
    boolean isSuccess() {
        return false;
    }

    @Override
    protected DialogPayFailBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPayFailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
