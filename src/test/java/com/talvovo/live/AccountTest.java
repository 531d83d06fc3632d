package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.SignInActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.talvovo.baselib.http.RetrofitClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvovo.live.bean.FacebookEnterRequest;
import com.talvovo.live.bean.GoogleEnterRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.info.InfoFragment;
import com.talvovo.live.ui.info.dialog.BindPhoneDialog;
import com.talvovo.live.ui.info.dialog.ExitHintDialog;
import com.talvovo.live.ui.login.LoginActivity;
import com.talvovo.live.ui.switch_user.SwitchUserActivity;
import com.talvovo.live.ui.user_set.UserSetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Linking and unlinking Google and Facebook, binding a phone number, logging out from the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private BackendServer backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private UserSetActivity openSettings(LoginResponse login) throws InterruptedException {
        UserSession.getInstance().saveLoginInfo(login, false);
        UserSetActivity screen = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        AppHost.until(() -> screen.findViewById(R.id.ll_g).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void googleIsLinkedThroughSignInAndUnlinked() throws Exception {
        LoginResponse login = api.register(new RegisterRequest("1", "40")).blockingFirst().getData();
        UserSetActivity screen = openSettings(login);
        View link = screen.findViewById(R.id.tv_link_g);
        assertFalse(link.isSelected());

        link.performClick();
        AppHost.answerSignIn(screen, SignInActivity.class);
        AppHost.until(link::isSelected);
        assertTrue(backend.accountByStringId(login.user.signature).google != null);

        link.performClick();
        AppHost.until(() -> !link.isSelected());
        assertNull(backend.accountByStringId(login.user.signature).google);
    }

    @Test
    public void aGoogleIdentityHeldByAnotherAccountIsNotLinked() throws Exception {
        ActivityController<SignInActivity> device = Robolectric.buildActivity(SignInActivity.class).setup();
        String idToken = Shadows.shadowOf(device.get()).getResultIntent().getStringExtra("id_token");
        api.loginWithGoogle(new GoogleEnterRequest(idToken)).blockingFirst();
        LoginResponse login = api.register(new RegisterRequest("1", "40")).blockingFirst().getData();
        UserSetActivity screen = openSettings(login);

        View link = screen.findViewById(R.id.tv_link_g);
        link.performClick();
        AppHost.answerSignIn(screen, SignInActivity.class);
        AppHost.until(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(screen.getString(R.string.Link_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(link.isSelected());
        assertNull(backend.accountByStringId(login.user.signature).google);
    }

    @Test
    public void facebookIsLinkedThroughSignInAndThenSignsInToTheSameAccount() throws Exception {
        LoginResponse login = api.register(new RegisterRequest("1", "40")).blockingFirst().getData();
        UserSetActivity screen = openSettings(login);
        View link = screen.findViewById(R.id.tv_link_fb);
        link.performClick();
        AppHost.answerSignIn(screen, com.facebook.login.LoginActivity.class);
        AppHost.until(link::isSelected);

        Intent device = Shadows.shadowOf(Robolectric.buildActivity(com.facebook.login.LoginActivity.class).setup().get()).getResultIntent();
        LoginResponse again = api.loginWithFacebook(new FacebookEnterRequest(device.getStringExtra("access_token"),
                device.getStringExtra("user_id"))).blockingFirst().getData();
        assertEquals(login.user.signature, again.user.signature);
    }

    @Test
    public void theMeTabAsksForAPhoneWhichIsBoundWithTheSentCodeOnly() throws Exception {
        LoginResponse login = api.register(new RegisterRequest("2", "33")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(login, false);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_me);
        AppHost.until(() -> bindPhoneDialog(hub) != null && bindPhoneDialog(hub).getDialog() != null);
        View view = bindPhoneDialog(hub).requireDialog().getWindow().getDecorView();

        ((EditText) view.findViewById(R.id.et_view)).setText("5550100");
        view.findViewById(R.id.tv_send_code).performClick();
        AppHost.until(() -> backend.sentCodes.containsKey("+91 5550100"));
        String code = backend.sentCodes.get("+91 5550100");

        ((EditText) view.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        view.findViewById(R.id.tv_ok).performClick();
        AppHost.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(hub.getString(R.string.Incorrect_verification_code), ShadowToast.getTextOfLatestToast());

        ((EditText) view.findViewById(R.id.et_code)).setText(code);
        view.findViewById(R.id.tv_ok).performClick();
        AppHost.until(() -> ShadowToast.shownToastCount() > 1);
        assertEquals(hub.getString(R.string.Phone_number_successfully_linked), ShadowToast.getTextOfLatestToast());
        assertEquals("+91 5550100", backend.accountByStringId(login.user.signature).phone);
        assertFalse(api.getShowBindPhone().blockingFirst().getData().prompt);
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void theBindPhoneDialogAsksOnceMoreAfterTheHubIsRecreatedAsWhenThePhoneTurns() throws Exception {
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("2", "33")).blockingFirst().getData(), false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_me);
        AppHost.until(() -> bindPhoneDialog(controller.get()) != null && bindPhoneDialog(controller.get()).getDialog() != null);

        controller.recreate();
        MainActivity hub = controller.get();
        AppHost.until(() -> bindPhoneDialog(hub) != null && bindPhoneDialog(hub).getDialog() != null);
        InfoFragment tab = AppHost.shown(hub.getSupportFragmentManager(), InfoFragment.class);
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
        View view = bindPhoneDialog(hub).requireDialog().getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.et_view)).setText("5550100");
        view.findViewById(R.id.tv_send_code).performClick();
        AppHost.until(() -> backend.sentCodes.containsKey("+91 5550100"));
        assertTrue(backend.sentCodes.containsKey("+91 5550100"));
    }

    private static BindPhoneDialog bindPhoneDialog(MainActivity hub) {
        InfoFragment tab = AppHost.shown(hub.getSupportFragmentManager(), InfoFragment.class);
        return tab == null ? null : AppHost.shown(tab.getChildFragmentManager(), BindPhoneDialog.class);
    }

    @Test
    public void loggingOutFromSettingsOpensEntranceAndLoginWithTheSessionCleared() throws Exception {
        LoginResponse login = api.register(new RegisterRequest("1", "28")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(login, false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(login.user.mood, login.imAccessToken));
        SwitchUserActivity settings = Robolectric.buildActivity(SwitchUserActivity.class).setup().get();
        settings.findViewById(R.id.tv_switch).performClick();
        AppHost.until(() -> !settings.getSupportFragmentManager().getFragments().isEmpty());
        ExitHintDialog exit = (ExitHintDialog) settings.getSupportFragmentManager().getFragments().get(0);
        exit.requireDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.until(settings::isFinishing);

        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(EntranceActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertNull(UserSession.getInstance().getUser());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void theOnlyWayToSignInCannotBeUnlinked() throws Exception {
        LoginResponse login = api.loginWithGoogle(new GoogleEnterRequest("google.5151.t")).blockingFirst().getData();
        UserSetActivity screen = openSettings(login);
        View link = screen.findViewById(R.id.tv_link_g);
        assertTrue(link.isSelected());

        link.performClick();
        AppHost.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(screen.getString(R.string.Unlink_error_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(link.isSelected());
    }
}
