/*
 * Asks the user to confirm leaving the current activity. The caller stores HTML text as an
 * argument, onCreate copies it into a field, and onViewCreated renders it. The OK button closes
 * the dialog and finishes the host activity, while the close button only closes the dialog.
 * hasArguments lets a caller check whether the text was set before showing.
 */
package com.talvovo.live.ui.buy.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogDiamondHintBinding;

public class ExitDiamondDialog extends BaseDialogFragment<DialogDiamondHintBinding> {

    private static final String KEY_SHOW_TEXT = "showText";

    @Override
    protected DialogDiamondHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogDiamondHintBinding.inflate(inflater, container, false);
    }

    private String showText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            // Reading in onCreate fills the field before onViewCreated renders it; without
            // arguments showText stays null.
            this.showText = args.getString(KEY_SHOW_TEXT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.okText.setOnClickListener(this::onExitClick);
        // Html.fromHtml parses showText as HTML, so markup in the text becomes styled spans.
        binding.contentText.setText(Html.fromHtml(showText));
        binding.closeButton.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view){
        dismiss();
    }

    public void setShowText(String showText){
        Bundle args = new Bundle();
        args.putString(KEY_SHOW_TEXT, showText);
        setArguments(args);
    }


    private void onExitClick(View view){
        // Dismissing first and then finishing the activity closes both the dialog and the screen
        // that hosts it.
        dismiss();
        requireActivity().finish();
    }

    /**
     * True once setShowText has stored an arguments Bundle, even when the text inside it is null.
     */
    public boolean hasArguments() {
        return getArguments()!=null;
    }
}
