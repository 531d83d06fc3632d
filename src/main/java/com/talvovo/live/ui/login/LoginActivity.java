/*
 * Login screen: it pre-fills the account and password kept in UserSession, checks that both
 * trimmed fields are non-empty, and hands a LoginRequest to the presenter. The presenter reports
 * back through onLoginSuccess or onLoginFailed. On success the response is saved to the session,
 * the main screen opens, and both the entrance screen and this one close.
 */
package com.talvovo.live.ui.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.session.UserSession;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.databinding.ActivityLoginBinding;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;

import stack.ActivityStack;

public class LoginActivity extends BaseFrameActivity<LoginPresenterImpl, LoginModelImpl, ActivityLoginBinding> implements LoginContract.LoginView {

    private static final String TAG = "LoginActivity";

    /**
     * Set by createBinding and read by initView, initData and the click path, so those work only
     * after createBinding has stored it.
     */
    private ActivityLoginBinding loginBinding;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Both fields come from the stored session, so a returning user sees the last saved
        // credentials.
        loginBinding.accountInput.setText(UserSession.getInstance().getAccount());
        loginBinding.passwordInput.setText(UserSession.getInstance().getPassword());
    }

    private void onLoginClick(View v) {
        if (checkInput()) {
            // The same trimmed strings that checkInput tested are sent, so surrounding spaces
            // never reach the request.
            presenter.login(new LoginRequest(loginBinding.accountInput.getText().toString().trim(), loginBinding.passwordInput.getText().toString().trim()));
        }
    }

    private boolean checkInput() {
        // Account is checked first; with both fields empty only the account tip appears and the
        // password check is not reached.
        if (TextUtils.isEmpty(loginBinding.accountInput.getText().toString().trim())) {
            ToastUtils.show(this, R.string.user_login_account_empty_tip);
            return false;
        }
        if (TextUtils.isEmpty(loginBinding.passwordInput.getText().toString().trim())) {
            ToastUtils.show(this, R.string.user_login_password_empty_tip);
            return false;
        }
        return true;
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        UserSession.getInstance().saveLoginInfo(loginResponse, true);
        MainActivity.start(this, null);
        // Besides finishing itself, the screen finishes EntranceActivity, so neither screen that
        // led to login stays open once MainActivity starts.
        ActivityStack.getInstance().finishActivity(EntranceActivity.class);
        finish();
    }

    @Override
    public void onLoginFailed() {
        ToastUtils.show(this, R.string.user_login_failed);
    }

    @Override
    public ActivityLoginBinding createBinding() {
        loginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return loginBinding;
    }

    @Override
    public void initData() {
        loginBinding.loginButton.setOnClickListener(v -> onLoginClick(v));
    }
}
