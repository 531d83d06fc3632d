/*
 * Offers to change the user's avatar. Confirm opens ModifyIconActivity and then closes the dialog;
 * the close icon only closes it.
 */
package com.talvovo.live.ui.info.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovo.baselib.mvpframe.BaseDialogFragment;
import com.talvovo.live.databinding.DialogUpHeadBinding;
import com.talvovo.live.ui.modify_icon.ModifyIconActivity;

public class UpHeadDialog extends BaseDialogFragment<DialogUpHeadBinding> {
    private void onCancelClicked(View v) {
        dismiss();
    }

    private void onChangeAvatarClicked(View v) {
        // The activity is started before dismiss, while the fragment is still attached and
        // requireContext can return its context.
        startActivity(new Intent(requireContext(), ModifyIconActivity.class));
        dismiss();
    }

    @Override
    protected DialogUpHeadBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogUpHeadBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only these two views react to clicks.
        binding.ivClose.setOnClickListener(this::onCancelClicked);
        binding.tvOk.setOnClickListener(this::onChangeAvatarClicked);
    }
}
