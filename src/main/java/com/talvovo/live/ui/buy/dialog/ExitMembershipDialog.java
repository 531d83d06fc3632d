/*
 * Confirmation dialog shown before leaving the current activity. setShowText stores HTML text as a
 * fragment argument, onCreate copies it into a field, and onViewCreated renders it. The exit
 * button closes the dialog and finishes the host activity. The cancel button only closes the
 * dialog. A caller can check hasArguments before showing.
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
import com.talvovo.live.databinding.DialogMembershipHintBinding;

public class ExitMembershipDialog extends BaseDialogFragment<DialogMembershipHintBinding> {

    private static final String KEY_SHOW_TEXT = "showText";

    @Override
    protected DialogMembershipHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogMembershipHintBinding.inflate(inflater, container, false);
    }

    private String showText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args!=null){
            // Copied here so it is ready before onViewCreated needs it; with no Bundle the field
            // stays null.
            this.showText = args.getString(KEY_SHOW_TEXT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnExit.setOnClickListener(this::onExitClick);
        // The text is parsed as HTML, so tags in it become formatting.
        binding.tvContent.setText(Html.fromHtml(showText));
        binding.btnCancel.setOnClickListener(this::onCancelClick);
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
        // Finishing the host activity after dismissal makes the exit button leave the whole
        // screen.
        dismiss();
        requireActivity().finish();
    }

    /**
     * Reports only whether an arguments Bundle exists, not whether it holds any text.
     */
    public boolean hasArguments() {
        return getArguments()!=null;
    }
}
