/*
 * Shows a membership hint with text supplied by the caller, an unlock button that opens the
 * membership purchase screen, and a close icon; both buttons dismiss the dialog. The text travels
 * through fragment arguments: setShowText stores it, onCreate reads it into a field, and
 * onViewCreated puts it on screen, so it survives the fragment being recreated.
 */
package com.talvovo.live.ui.home.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogHomeMembershipHintBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;

public class HomeMemberShipHintDialog extends BaseDialogFragment<DialogHomeMembershipHintBinding> {


    private static final String SHOW_TEXT_ARG = "showText";

    private String text;

    /**
     * This replaces any earlier arguments and must run before the dialog is added, because the
     * arguments are read in onCreate.
     */
    public void setShowText(String showText) {
        Bundle bundle = new Bundle();
        bundle.putString(SHOW_TEXT_ARG, showText);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If setShowText was never called, text stays null and the content view is given null.
            text =  args.getString(SHOW_TEXT_ARG);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentText.setText(text);

        binding.unlockText.setOnClickListener(this::onBuyClick);
        binding.closeIcon.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBuyClick(View view) {
        // The purchase screen is started before dismissing, while the fragment is still attached
        // and requireContext can succeed.
        BuyMemberShipActivity.start(requireContext());
        dismiss();
    }

    @Override
    protected DialogHomeMembershipHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogHomeMembershipHintBinding.inflate(inflater, container, false);
    }
}
