package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.netease.nimlib.sdk.StatusCode;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.talvovo.baselib.CallConstants;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.FillUserRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.databinding.ActivityLoginBinding;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.login.LoginActivity;
import com.talvovo.live.ui.register.RegisterGenderAndAgeActivity;
import com.talvovo.live.ui.register.register2.Register2UploadFaceActivity;
import com.talvovo.live.ui.set_pwd.SetPwdActivity;
import com.talvovo.live.dialog.BMIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** The entrance, Facebook and Google sign-in, password login, registering, the selfie, changing the password, through the login screen that ReflectUtils gives its presenter and model. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer backend;
    private LoginResponse account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = RetrofitClient.getInstance().createService(ApiService.class)
                .register(new RegisterRequest("2", "30")).blockingFirst().getData();
        UserSession.getInstance().logout();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private LoginActivity logIn(String password) throws InterruptedException {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = ActivityLoginBinding.bind(
                ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.accountInput.setText(account.user.token);
        binding.passwordInput.setText(password);
        binding.loginButton.performClick();
        AppHost.until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return screen;
    }

    @Test
    public void passwordLoginLogsIntoImAndOpensTheHub() throws Exception {
        LoginActivity screen = logIn(account.user.password);

        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(account.user.mood, UserSession.getInstance().getImId());
    }

    @Test
    public void entranceOpensTermsAndPrivacyFromItsAgreementLine() {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();

        TextView agree = entrance.findViewById(R.id.tv_agree);
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.getText().length(), ClickableSpan.class);
        links[0].onClick(agree);
        assertEquals(CallConstants.TERMS_URL, Shadows.shadowOf(entrance).getNextStartedActivity().getDataString());
        links[1].onClick(agree);
        assertEquals(CallConstants.PRIVACY_URL, Shadows.shadowOf(entrance).getNextStartedActivity().getDataString());
    }

    @Test
    public void entranceShowsOnlyTheThirdPartySignInsTheServerOffers() throws Exception {
        backend.offersFacebook = false;
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        AppHost.until(() -> entrance.findViewById(R.id.iv_facebook).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, entrance.findViewById(R.id.iv_google).getVisibility());
    }

    /** Taps a sign-in button and hands the entrance what the sign-in page it opened returns. */
    private Intent signInWith(EntranceActivity entrance, int button, Class<? extends Activity> pageClass)
            throws InterruptedException {
        entrance.findViewById(button).performClick();
        AppHost.answerSignIn(entrance, pageClass);
        AppHost.until(() -> Shadows.shadowOf(entrance).peekNextStartedActivity() != null);
        return Shadows.shadowOf(entrance).getNextStartedActivity();
    }

    @Test
    public void googleSignInAsksANewIdentityForItsProfileAndOpensTheHubOnceComplete() throws Exception {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        Intent register = signInWith(entrance, R.id.iv_google, SignInActivity.class);
        assertEquals(RegisterGenderAndAgeActivity.class.getName(), register.getComponent().getClassName());
        LoginResponse response = register.getParcelableExtra("response");
        assertFalse(response.dataComplete);
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());

        RetrofitClient.getInstance().createService(ApiService.class).fillUser(new FillUserRequest(22, "1")).blockingFirst();
        Intent hub = signInWith(entrance, R.id.iv_google, SignInActivity.class);
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(response.user.mood, UserSession.getInstance().getImId());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void facebookSignInOfANewIdentityGoesToRegistrationWithItsToken() throws Exception {
        EntranceActivity entrance = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        Intent register = signInWith(entrance, R.id.iv_facebook, com.facebook.login.LoginActivity.class);

        assertEquals(RegisterGenderAndAgeActivity.class.getName(), register.getComponent().getClassName());
        LoginResponse response = register.getParcelableExtra("response");
        assertEquals(response.accessToken, UserSession.getInstance().getToken());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void registerWithGenderAndAgeLogsIntoImAndOpensTheHub() throws Exception {
        RegisterGenderAndAgeActivity screen = Robolectric.buildActivity(RegisterGenderAndAgeActivity.class).setup().get();
        screen.findViewById(R.id.iv_female).performClick();
        screen.findViewById(R.id.tv_age).performClick();
        AppHost.until(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        BMIDialog age = (BMIDialog) screen.getSupportFragmentManager().getFragments().get(0);
        age.requireDialog().findViewById(R.id.iv_select).performClick();
        screen.findViewById(R.id.tv_register).performClick();
        AppHost.until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        BackendServer.Account account = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        assertEquals(18, account.user.age);
        assertEquals(2, account.user.gender);
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void aThirdPartyProfileIsFilledThenItsSelfieUploadedBeforeTheHub() throws Exception {
        LoginResponse google = RetrofitClient.getInstance().createService(ApiService.class)
                .loginWithGoogle(new GoogleEnterRequest("google.6161.t")).blockingFirst().getData();
        UserSession.getInstance().setToken(google.accessToken);
        RegisterGenderAndAgeActivity profile = Robolectric.buildActivity(RegisterGenderAndAgeActivity.class,
                new Intent().putExtra("response", google)).setup().get();
        profile.findViewById(R.id.tv_register).performClick();
        AppHost.until(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        Intent upload = Shadows.shadowOf(profile).getNextStartedActivity();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Register2UploadFaceActivity face = Robolectric.buildActivity(Register2UploadFaceActivity.class, upload).setup().get();
        face.findViewById(R.id.tv_next).performClick();
        assertEquals(face.getString(R.string.register2_desc_tip_photo_choose_prompt), ShadowToast.getTextOfLatestToast());
        AppHost.letThePickerTakeATap();
        face.findViewById(R.id.iv_camera).performClick();
        File photo = new File(face.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
        face.findViewById(R.id.tv_next).performClick();
        AppHost.until(() -> Shadows.shadowOf(face).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        BackendServer.Account account = backend.accountByStringId(google.user.signature);
        assertTrue(account.dataComplete);
        assertTrue(account.user.in.startsWith(ApiConfig.baseUrl + "files/"));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void changingThePasswordLogsOutToTheLoginScreenAndTheNewOneLogsIn() throws Exception {
        UserSession.getInstance().saveLoginInfo(account, false);
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(account.user.password);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("secret77");
        ((EditText) screen.findViewById(R.id.et_new_pwd_again)).setText("secret77");
        screen.findViewById(R.id.tv_right).performClick();
        AppHost.until(screen::isFinishing);

        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(EntranceActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        LoginActivity login = logIn("secret77");
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThirdPartyAccountSetsItsFirstPasswordWithoutAnOldOne() throws Exception {
        account = RetrofitClient.getInstance().createService(ApiService.class)
                .loginWithGoogle(new GoogleEnterRequest("google.4242.t")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(account, false);
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        assertFalse(screen.findViewById(R.id.et_old_password).isShown());
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("first123");
        ((EditText) screen.findViewById(R.id.et_new_pwd_again)).setText("first123");
        screen.findViewById(R.id.tv_right).performClick();
        AppHost.until(screen::isFinishing);

        assertEquals("first123", backend.accountByStringId(account.user.signature).password);
    }

    @Test
    public void anEmptyPasswordIsAskedForAndNothingIsSent() throws Exception {
        LoginActivity screen = logIn("  ");

        assertEquals(screen.getString(R.string.user_login_password_empty_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.lastHeaders.containsKey("login"));
    }

    @Test
    public void wrongPasswordShowsFailureAndStays() throws Exception {
        LoginActivity screen = logIn(account.user.password + "x");

        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.user_login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
