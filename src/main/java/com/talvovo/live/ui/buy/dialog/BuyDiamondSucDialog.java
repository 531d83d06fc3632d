/*
 * Success dialog for a diamond purchase. The caller stores the amount bought and the new balance
 * as fragment arguments. After the base class wires the buttons and starts the countdown, the view
 * shows both numbers as highlighted spans inside their string resources. Because isSuccess is
 * true, closing it posts the base class's success events.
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
import com.talvovo.live.databinding.DialogPaySucDiamondBinding;

public class BuyDiamondSucDialog extends BaseBuyDialog<DialogPaySucDiamondBinding> {

    private static final String KEY_BUY_DIAMOND = "buy_diamond";
    private static final String KEY_DIAMOND_BALANCE = "diamond_balance";


    /**
     * Call before the dialog is shown, since onViewCreated reads both values from this Bundle;
     * each call replaces the whole Bundle.
     */
    public void setArgs(int buyDiamond, int diamondBalance){
        Bundle args = new Bundle();
        args.putInt(KEY_BUY_DIAMOND, buyDiamond);
        args.putInt(KEY_DIAMOND_BALANCE, diamondBalance);
        setArguments(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments both values stay 0, so the dialog reads as 0 diamonds gained and a
        // balance of 0.
        int buyDiamond = 0;
        int diamondBalance = 0;
        if(args!=null){
            buyDiamond = args.getInt(KEY_BUY_DIAMOND, 0);
            diamondBalance = args.getInt(KEY_DIAMOND_BALANCE, 0);
        }
        // Each number is turned into text and placed as the highlighted part of its string: the
        // balance in the blackText colour, and the amount bought in color_F36273 on the next line.
        binding.tvDiamondBalance.setText(R.string.Current_diamond_x, SuperTextView.TextSpanConfig.obtain().setColorRes(R.color.blackText).setText2(diamondBalance + ""));
        binding.tvPayDiamond.setText(R.string.Get_x_diamonds, SuperTextView.TextSpanConfig.obtain().setColorRes(R.color.color_F36273).setText2(buyDiamond + ""));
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
    protected DialogPaySucDiamondBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPaySucDiamondBinding.inflate(inflater, container, false);
    }

    @Override
    boolean isSuccess() {
        return true;
    }
}
