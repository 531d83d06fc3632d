/*
 * Dialog offering two call options. Each option notifies the caller's listener and then closes the
 * dialog, while a tap on the background just closes it. The listener is held only in a field that
 * show2 sets before the dialog is shown.
 */
package com.talvovo.live.ui.news_detail.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogNewsDetailCallBinding;

public class NewsDetailCallDialog extends BaseDialogFragment<DialogNewsDetailCallBinding> {

    private CallDialogListener listener;


    /**
     * Creates a new dialog on every call and uses that instance's toString as its fragment tag, so
     * each instance gets its own tag.
     */
    public static void show2(FragmentManager fragmentManager, CallDialogListener listener) {
        NewsDetailCallDialog instance = new NewsDetailCallDialog();
        instance.setListener(listener);
        instance.show(fragmentManager, instance.toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets fields on the window's attribute object: width MATCH_PARENT, height WRAP_CONTENT,
        // and a y offset equal to the display height. The soft input mode starts the keyboard
        // hidden and resizes the window when it shows.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    @Override
    protected DialogNewsDetailCallBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogNewsDetailCallBinding.inflate(inflater, container, false);
    }

    private void bindListeners() {
        binding.getRoot().setOnClickListener(this::onRootClick);
        // Click sound is turned off for the background tap, which only dismisses.
        binding.getRoot().setSoundEffectsEnabled(false);
        // The audio option fires onConfirm and the video option fires onCancel; both then dismiss.
        binding.audioCallLayout.setOnClickListener(this::onConfirmClick);
        binding.videoCallLayout.setOnClickListener(this::onCancelClick);
    }

    private void onRootClick(View view) {
        dismiss();
    }

    /**
     * The listener is called before dismiss; with a null listener the dialog simply closes.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }


    public void setListener(CallDialogListener listener) {
        this.listener = listener;
    }

    public interface CallDialogListener {
        void onConfirm();
        void onCancel();
    }
}
