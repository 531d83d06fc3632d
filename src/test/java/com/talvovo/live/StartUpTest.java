package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.talvovo.baselib.google.AdIdManager;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.user.UserAgent;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.ReportLogRequest;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.splash.SplashActivity;
import com.talvovo.live.util.Analytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;
import crypto.AesCipher;

/** Start-up, launch routing, the session, the request headers, report logs. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private BackendServer backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
        UserSession.getInstance().logout();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private LoginResponse signUp() {
        return api.register(new RegisterRequest("1", "25")).blockingFirst().getData();
    }

    private Intent launch() throws InterruptedException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    private Intent launch(Intent intent) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        AppHost.until(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return Shadows.shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutLaunchLandsOnEntrance() throws Exception {
        assertEquals(EntranceActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof GraceApp);
    }

    @Test
    public void loggedInLaunchLogsIntoImAndOpensTheHub() throws Exception {
        LoginResponse login = signUp();
        UserSession.getInstance().saveLoginInfo(login, false);

        Intent hub = launch();
        assertEquals(MainActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        // An open hub comes to the front rather than a second one starting, from a launch or a push that is not a chat.
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        hub = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra(MixPushService.PAYLOAD_EXTRA, "{}"));
        assertTrue((hub.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void aChatPushOpensItsChatThroughTheHub() throws Exception {
        LoginResponse other = signUp();
        UserSession.getInstance().saveLoginInfo(signUp(), false);
        Intent hub = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra(MixPushService.PAYLOAD_EXTRA,
                "{\"sessionType\":\"0\",\"sessionId\":\"" + other.user.mood + "\",\"jumpAction\":\"chat\"}"));

        MainActivity screen = Robolectric.buildActivity(MainActivity.class, hub).setup().get();
        AppHost.until(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(other.user.mood, ((UserBean) chat.getParcelableExtra("user")).mood);
    }

    @Test
    public void saveLoginInfoIsReadBackAndLogoutClearsIt() {
        LoginResponse login = signUp();
        UserSession session = UserSession.getInstance();
        session.saveLoginInfo(login, false);
        assertTrue(session.isLoggedIn());
        assertEquals(login.accessToken, session.getToken());
        assertEquals(login.user.mood, session.getImId());
        assertEquals(login.user.password, session.getPassword());

        session.logout();
        assertFalse(session.isLoggedIn());
        assertNull(session.getToken());
        assertEquals("", session.getImId());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }

    @Test
    public void reportLogReachesTheServerWithTokenAdIdAndEncryptedBody() throws Exception {
        LoginResponse login = signUp();
        UserSession.getInstance().saveLoginInfo(login, false);
        AppHost.until(() -> !AdIdManager.getAdvertisingId().isEmpty());

        Analytics.INSTANCE.reportLog("StartUpTest", "launch", "opened");
        AppHost.until(() -> backend.reportLogs.stream().anyMatch(log -> log.detailWY982.endsWith(";opened")));
        ReportLogRequest log = backend.reportLogs.stream().filter(r -> r.detailWY982.endsWith(";opened")).findFirst().get();

        assertEquals("StartUpTest", log.sceneWY82d3);
        assertEquals("launch", log.typeWY823);
        assertEquals(login.accessToken, backend.lastHeaders.get("reportLog").get("authorization"));
        assertEquals(HostApp.AD_ID, backend.lastHeaders.get("reportLog").get("x-aaid"));
        assertEquals(UserAgent.getInstance().getUserAgent(), backend.lastHeaders.get("reportLog").get("user-agent"));
        String plain = new String(AesCipher.getInstance().decrypt(backend.lastRawBody.get("reportLog")), StandardCharsets.UTF_8);
        assertTrue(plain.contains("opened"));
        assertFalse(new String(backend.lastRawBody.get("reportLog"), StandardCharsets.UTF_8).contains("opened"));
    }
}
