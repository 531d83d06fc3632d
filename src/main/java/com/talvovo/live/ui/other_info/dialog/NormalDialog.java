/*
 * Shows a confirmation dialog with a message, a close icon, a cancel text and a confirm text. The
 * message travels through the fragment arguments: setShowText stores it under SHOW_TEXT_KEY,
 * onCreate reads it into text, and onViewCreated puts it on contentText. Confirm calls the
 * optional listener and then dismisses; close and cancel only dismiss.
 */
package com.talvovo.live.ui.other_info.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogNormalBinding;

public class NormalDialog extends BaseDialogFragment<DialogNormalBinding> {
    private static final String SHOW_TEXT_KEY ="showText";
    private String text;

    /**
     * 自定义点击监听器接口
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    private ConfirmListener listener;
    private void onConfirmClick(View v){
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismissal happens after the listener returns, whether or not a listener was set.
        dismiss();

    }
    private void onDismissClick(View v){
        dismiss();
    }
    private void onCloseClick(View v){
        dismiss();
    }
    /**
     * 设置点击监听器
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * A new Bundle replaces any earlier arguments, and since text is read in onCreate, this must
     * be called before the dialog is created for the message to show.
     */
    public void setShowText(String s){
        Bundle bundle = new Bundle();
        bundle.putString(SHOW_TEXT_KEY,s);
        setArguments(bundle);
    }

    @Override
    protected DialogNormalBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogNormalBinding.inflate(inflater,container,false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            text = getArguments().getString(SHOW_TEXT_KEY);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentText.setText(text);
        binding.closeIcon.setOnClickListener(v -> onCloseClick(v));
        binding.cancelText.setOnClickListener(v -> onDismissClick(v));
        binding.confirmText.setOnClickListener(v -> onConfirmClick(v));
    }
}
