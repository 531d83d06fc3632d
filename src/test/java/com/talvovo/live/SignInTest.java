package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.databinding.ActivityLoginBinding;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Job 14, password login, through the login screen that ReflectUtils gives its presenter and model. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer backend;
    private LoginResponse account;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        account = RetrofitClient.getInstance().createService(ApiService.class)
                .register(new RegisterRequest("2", "30")).blockingFirst().getData();
        UserSession.getInstance().logout2();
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
    public void wrongPasswordShowsFailureAndStays() throws Exception {
        LoginActivity screen = logIn(account.user.password + "x");

        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.user_login_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
