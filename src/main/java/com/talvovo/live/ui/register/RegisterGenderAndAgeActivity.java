/*
 * Collects gender and age on the first registration step and sends them one of two ways, chosen by
 * whether loginResponse (read in initListener) is set. Without it, submit registers a new account;
 * on success the activity logs into the IM service through NIMClient, saves the session and opens
 * MainActivity. With it, submit sends the profile fill and then moves on to face upload, passing
 * the updated response. The presenter makes both calls and reports back through the RegisterView
 * callbacks.
 */
package com.talvovo.live.ui.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.session.UserSession;

import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ActivityRegisterStep1Binding;
import com.talvovo.live.dialog.BMIDialog;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.register.register2.Register2UploadFaceActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class RegisterGenderAndAgeActivity extends BaseFrameActivity<RegisterPresenter, RegisterRemoteModel, ActivityRegisterStep1Binding>
        implements RegisterContract.RegisterView {
    /**
     * Holds the binding inflated in createBinding, which the handlers here read and write.
     */
    private ActivityRegisterStep1Binding binding5;
    /**
     * 1 selects the man option and 2 the female option; the icons shown at start come from the
     * layout, not from this field.
     */
    private int gender = 1;
    private LoginResponse loginResponse;

    private void setGender(int treeGender) {
        gender = treeGender;
        binding5.ivMan.setImageResource(treeGender == 1 ? R.drawable.man_selected : R.drawable.man_no_select);
        binding5.ivFemale.setImageResource(treeGender == 2 ? R.drawable.female_selected : R.drawable.female_no_select);
    }

    private void onSubmitClicked(View view) {
        // A null response registers a new user and sends the age text unparsed. Otherwise the age
        // must parse as an int, or parseInt throws.
        if (loginResponse == null) {
            presenter.registerUser(new RegisterRequest(String.valueOf(gender), binding5.tvAge.getText().toString()));
        } else {
            presenter.submitUserInfo(new FillUserRequest(Integer.parseInt(binding5.tvAge.getText().toString()), String.valueOf(gender)));
        }
    }

    public static void start(Context context, LoginResponse response) {
        Intent intent = new Intent(context, RegisterGenderAndAgeActivity.class);
        if (response != null) {
            intent.putExtra("response", response);
        }
        context.startActivity(intent);
    }

    private void showAgePicker() {
        // The picker's current value is parsed from tvAge, so the field must already hold a
        // number; the 18 to 99 bounds limit what setAge can write back.
        BMIDialog dialog = BMIDialog.builder()
                .setTitle(getResources().getString(R.string.age))
                .setMin(18)
                .setMax(99)
                .setCurrentValue(Integer.parseInt(binding.tvAge.getText().toString()))
                .build();
        dialog.show(getSupportFragmentManager(), "age");
        dialog.setOnValueConfirmedListener(this::setAge);
    }

    @Override
    public void onFillSuccess() {
        // loginResponse is non-null here because submitUserInfo is sent only on that branch. The
        // age goes into user.level and the gender code into user.region before the response is
        // marked complete.
        UserBean user = loginResponse.user;
        user.level = Integer.parseInt(binding5.tvAge.getText().toString());
        user.region = String.valueOf(gender);
        loginResponse.user = user;
        loginResponse.dataComplete = true;
        Register2UploadFaceActivity.start(this, loginResponse);
    }

    @Override
    public void onLoginSuccess(LoginResponse data) {
        // The session is saved and MainActivity opened only after the IM login, built from
        // data.user.mood and imAccessToken, succeeds. Both a failure code and an exception show
        // the login-failed toast.
        LoginInfo info = new LoginInfo(data.user.mood, data.imAccessToken);
        NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                UserSession.getInstance().saveLoginInfo(data, false);
                MainActivity.start(getBaseContext(), null);
            }

            @Override
            public void onFailed(int code) {
                showLoginFailed();
            }

            @Override
            public void onException(Throwable exception) {
                showLoginFailed();
            }
        });
    }

    @Override
    public void showLoginFailed() {
        ToastUtils.show(R.string.login_failed);
    }

    @Override
    public void initData() {
        binding5.ivMan.setOnClickListener(this::onMaleClicked);
        binding5.ivFemale.setOnClickListener(this::onFemaleClicked);
        binding5.tvAge.setOnClickListener(this::onAgeClicked);
        binding5.tvRegister.setOnClickListener(this::onSubmitClicked);
    }

    private void onMaleClicked(View view) {
        setGender(1);
    }

    private void onFemaleClicked(View view) {
        setGender(2);
    }

    private void onAgeClicked(View view) {
        showAgePicker();
    }

    private void setAge(int age) {
        binding5.tvAge.setText(String.valueOf(age));
    }

    @Override
    public void showSignUpFailed() {
        ToastUtils.show(R.string.sign_up_failed);
    }

    @Override
    public void initListener() {
        // When no extra was passed, loginResponse stays null, which sends onSubmitClicked down the
        // register path.
        this.loginResponse = getIntent().getParcelableExtra("response");
    }

    @Override
    public ActivityRegisterStep1Binding createBinding() {
        binding5 = ActivityRegisterStep1Binding.inflate(getLayoutInflater());
        return binding5;
    }
}
