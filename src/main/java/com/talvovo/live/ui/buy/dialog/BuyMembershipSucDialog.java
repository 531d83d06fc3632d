/*
 * Success dialog for a membership purchase. The caller stores the number of months bought in the
 * fragment arguments. After the base class has started the countdown, the view shows that number
 * highlighted inside the pay_suc_vip_month string. Closing it posts the base class's success
 * events.
 */
package com.talvovo.live.ui.buy.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.databinding.DialogPaySucVipBinding;

public class BuyMembershipSucDialog extends BaseBuyDialog<DialogPaySucVipBinding> {
    private static final String KEY_BUY_MONTH = "buy_month";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // If no arguments were set, the count stays 0 and the text shows 0 months.
        int buyMonth = 0;
        if(args!=null){
            buyMonth = args.getInt(KEY_BUY_MONTH, 0);
        }
        binding.tvPayMonth.setText(R.string.pay_suc_vip_month, SuperTextView.TextSpanConfig.obtain().setColorRes(R.color.color_F36273).setText2(buyMonth + ""));
    }

    /**
     * Call before showing, since onViewCreated reads the month count from these arguments; each
     * call replaces the whole Bundle.
     */
    public void setArgs(int buyMonth){
        Bundle args = new Bundle();
        args.putInt(KEY_BUY_MONTH, buyMonth);
        setArguments(args);
    }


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

    @Override
    boolean isSuccess() {
        return true;
    }

    @Override
    protected DialogPaySucVipBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPaySucVipBinding.inflate(inflater, container, false);
    }
}
