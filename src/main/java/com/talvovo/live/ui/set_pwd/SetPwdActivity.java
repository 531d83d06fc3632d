/*
 * Lets the user set a first password or change an existing one, depending on whether the session
 * reports a password. The toolbar's right text acts as the submit button. Input is checked locally
 * before the presenter sends the request, and the button stays unclickable until the presenter
 * reports success or error. On success the user is logged out and sent back to the login flow.
 */
package com.talvovo.live.ui.set_pwd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;
import stack.ActivityStack;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.SetPasswordRequest;
import com.talvovo.live.databinding.ActivitySetPwdBinding;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.login.LoginActivity;

public class SetPwdActivity extends BaseFrameActivity<SetPwdPresenterImpl, SetPwdModelImpl, ActivitySetPwdBinding> implements SetPwdContract.View2 {

    /**
     * True when the session has no password: the old-password row is hidden, the title reads Set
     * password, and the presenter uses the set call instead of the change call.
     */
    private boolean isNewPassword;

    @Override
    public ActivitySetPwdBinding createBinding() {
        return ActivitySetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        isNewPassword = !UserSession.getInstance().hasPassword();
        binding.tvOldPassword.setVisibility(isNewPassword ? View.GONE : View.VISIBLE);
        binding.etOldPassword.setVisibility(isNewPassword ? View.GONE : View.VISIBLE);//原密码隐藏
    }

    @Override
    public void initAfterCreate() {
        super.initAfterCreate();
        binding.baseToolBar.tvTitle.setText(isNewPassword ? R.string.Set_password : R.string.Change_password);
        binding.baseToolBar.rightText.setText(R.string.Complete);
        binding.baseToolBar.rightText.setVisibility(View.VISIBLE);

        binding.baseToolBar.rightText.setOnClickListener(this::onCompleteClick);
    }

    private void onCompleteClick(View v) {
        submitPassword();
    }

    /**
     * Checks run in order: old password present (only when changing), new password present, length
     * 6 to 15 inclusive, confirmation equal. The first failing check shows its toast and stops, so
     * a 5-character password is rejected and a 15-character one passes.
     */
    private void submitPassword() {
        if (!isNewPassword && TextUtils.isEmpty(binding.etOldPassword.getText().toString())) {
            ToastUtils.show(R.string.hint_input_current_password);
            return;
        }
        if (TextUtils.isEmpty(binding.etNewPwd.getText().toString())) {
            ToastUtils.show(R.string.hint_input_new_password);
            return;
        }
        int passwordLength = binding.etNewPwd.getText().toString().length();
        if (passwordLength < 6 || passwordLength > 15) {
            ToastUtils.show(R.string.hint_follow_rule);
            return;
        }
        if (!binding.etNewPwdAgain.getText().toString().equals(binding.etNewPwd.getText().toString())) {
            ToastUtils.show(R.string.hint_not_the_same_password);
            return;
        }
        // Blocks repeat submissions while the request runs; onSuccess and onError make it
        // clickable again.
        binding.baseToolBar.rightText.setClickable(false);
        // The old-password field's text is sent even when that field is hidden for a new password.
        presenter.submit(isNewPassword, new SetPasswordRequest(binding.etNewPwd.getText().toString(), binding.etOldPassword.getText().toString()));
    }

    /**
     * Closes this screen, clears the stored password and removes the screen from the activity
     * stack, then starts the entrance screen and the login screen on top of it. CLEAR_TOP with
     * REORDER_TO_FRONT brings an existing login screen forward. The session is logged out only
     * after both starts.
     */
    @Override
    public void onSuccess() {
        finish();
        UserSession.getInstance().setPassword("");
        ActivityStack.getInstance().remove(this);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(new Intent(this, EntranceActivity.class));
        startActivity(intent);

        UserSession.getInstance().logout();
        binding.baseToolBar.rightText.setClickable(true);
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.show(message);
        binding.baseToolBar.rightText.setClickable(true);
    }
}
