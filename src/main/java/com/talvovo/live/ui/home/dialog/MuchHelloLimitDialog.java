/*
 * Shows a fixed prompt with two actions: the confirm text opens the membership purchase screen and
 * then dismisses, while the close button only dismisses. It keeps no arguments or state, so it
 * needs no setup before it is shown.
 */
package com.talvovo.live.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogBatchHiLimitBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;

public class MuchHelloLimitDialog extends BaseDialogFragment<DialogBatchHiLimitBinding> {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.confirmText.setOnClickListener(this::onUpgradeClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onUpgradeClick(View view) {
        // The purchase screen is started before dismiss, while requireContext can still succeed.
        BuyMemberShipActivity.start(requireContext());
        dismiss();
    }

    @Override
    protected DialogBatchHiLimitBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogBatchHiLimitBinding.inflate(inflater, container, false);
    }
}
