/*
 * Collects a message typed by the user, with a live character counter, a send button that passes
 * the text to the registered InputListener, and a close button. Both buttons dismiss the dialog,
 * but only send delivers the text.
 */
package com.talvovo.live.ui.home.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogBatchHiBinding;

public class MuchHelloDialog extends BaseDialogFragment<DialogBatchHiBinding> {
    /**
     * This is set through setCallback and is not stored in the fragment arguments, so it belongs
     * only to this instance.
     */
    protected MuchHelloDialog.InputListener callback;

    private void onConfirmClick(View view) {
        // With no listener set, the text is dropped and the dialog still closes.
        if (callback != null){
            callback.onInput(binding.contentInput.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 50, so 12 characters reads "12/50";
                // this code first sets it on the first edit.
                binding.wordCountText.setText(binding.contentInput.getText().toString().length()+"/50");
            }
        });
        binding.sendButton.setOnClickListener(this::onConfirmClick);
        binding.closeButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setCallback(InputListener callback) {
        this.callback = callback;
    }

    @Override
    protected DialogBatchHiBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogBatchHiBinding.inflate(inflater, container, false);
    }


    /**
     * Receives the typed text, which may be empty, when send is tapped.
     */
    public interface InputListener {
        void onInput(String content);
    }
}
