/*
 * Shared base for the purchase-result dialogs: once the view exists it points the confirm and
 * close buttons at dismiss and starts a countdown in a label each subclass supplies, and the
 * dialog dismisses itself when the countdown ends. Subclasses supply their layout's views and say
 * whether the purchase succeeded. On any dismissal, success dialogs broadcast their events through
 * EventBus. The timer is cancelled when the view is destroyed.
 */
package com.talvovo.live.ui.buy.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;

import org.greenrobot.eventbus.EventBus;

import event.BuySucEvent;
import event.RefreshEvent;
import event.VipEvent;

public abstract class BaseBuyDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> {
    private int secondsLeft = 5;
    private TextView timerView;
    /**
     * Runs six seconds with one-second ticks; each tick writes secondsLeft and then lowers it, so
     * the label reads 5s, 4s and onward, and onFinish forces 0s and closes the dialog.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6 * 1000, 1*1000) {
        @Override
        public void onTick(long l) {
            timerView.setText(secondsLeft+"s");
            secondsLeft--;
        }

        @Override
        public void onFinish() {
            timerView.setText("0s");
            dismiss();
        }
    };

    abstract View getConfirmView();

    abstract View getCloseView();

    abstract TextView getTimerView();

    abstract boolean isSuccess();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here keeps a pending tick or finish from writing to timerView or dismissing
        // after the view is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only success dialogs post RefreshEvent, BuySucEvent and, as a paid Paytm order does, VipEvent,
        // whatever closed them.
        if(isSuccess()) {
            EventBus.getDefault().post(new RefreshEvent());
            EventBus.getDefault().post(new BuySucEvent());
            EventBus.getDefault().post(new VipEvent());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // timerView has to be assigned before start, because every tick writes into it.
        timerView = getTimerView();
        countDownTimer.start();
        timerView.setText("5s");
        getConfirmView().setOnClickListener(this::onConfirmClick);
        getCloseView().setOnClickListener(this::onCloseClick);

    }

    private void onConfirmClick(View view){
        dismiss();
    }

    private void onCloseClick(View view){
        dismiss();
    }
}
