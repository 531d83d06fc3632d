/*
 * Asks the user to confirm logging out. The close icon and the cancel text only dismiss. Confirm
 * dismisses, finishes the activities on the app's stack, starts the entrance screen and then the
 * login screen, and last clears the user session.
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
import com.talvovo.live.databinding.DialogExitHintBinding;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.login.LoginActivity;

import stack.ActivityStack;
import app.session.UserSession;

public class ExitHintDialog extends BaseDialogFragment<DialogExitHintBinding> {
    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Activities are finished before the new ones start, so the new screens are not caught by
     * finishAll. Starting entrance first puts login in front of it. dismiss only schedules
     * removal, so requireContext still works for the rest of this method.
     */
    private void onLogoutClicked(View v) {
        dismiss();

        ActivityStack.getInstance().finishAll(requireContext());

        Intent intent = new Intent(requireContext(), LoginActivity.class);
        // Login is started with CLEAR_TOP together with REORDER_TO_FRONT.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(new Intent(requireContext(), EntranceActivity.class));

        startActivity(intent);

        // The session is cleared only after both screens have been started.
        UserSession.getInstance().logout();
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    @Override
    protected DialogExitHintBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogExitHintBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.cancelText.setOnClickListener(this::onCloseClicked);
        binding.closeIcon.setOnClickListener(this::onCancelClicked);
        binding.confirmText.setOnClickListener(this::onLogoutClicked);
    }
}
