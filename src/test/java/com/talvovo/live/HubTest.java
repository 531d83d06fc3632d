package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.entrance.EntranceActivity;
import com.talvovo.live.ui.home.HomeFragment;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.home.dialog.HomeMemberShipHintDialog;
import com.talvovo.live.ui.home.dialog.MainExitDialog;
import com.talvovo.live.ui.home.dialog.MuchHelloDialog;
import com.talvovo.live.ui.home.dialog.OnceDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** The hub, its first-run and leaving dialogs, an ended session, the home list and saying hello. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {
    private BackendServer backend;
    private ApiService api;
    private final List<LoginResponse> others = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
        for (int i = 0; i < 5; i++) {
            others.add(api.register(new RegisterRequest("2", "25")).blockingFirst().getData());
        }
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        return AppHost.shown(manager, type);
    }

    /** The hub, once its home tab lists the users. */
    private MainActivity openHub() throws InterruptedException {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.until(() -> home(hub) != null && users(hub).getData().size() == others.size());
        return hub;
    }

    private static HomeFragment home(FragmentActivity hub) {
        return shown(hub.getSupportFragmentManager(), HomeFragment.class);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<UserBean, ?> users(FragmentActivity hub) {
        RecyclerView list = home(hub).requireView().findViewById(R.id.rv_data);
        return (BaseQuickAdapter<UserBean, ?>) list.getAdapter();
    }

    @Test
    public void hubListsTheOtherUsersAndRecommendsThemOnlyOnTheFirstRun() throws Exception {
        MainActivity hub = openHub();
        AppHost.until(() -> shown(hub.getSupportFragmentManager(), OnceDialog.class) != null);
        OnceDialog once = shown(hub.getSupportFragmentManager(), OnceDialog.class);
        assertEquals("Popular now", ((TextView) once.requireView().findViewById(R.id.tv_title)).getText().toString());

        MainActivity again = openHub();
        assertNull(shown(again.getSupportFragmentManager(), OnceDialog.class));
    }

    @Test
    public void leavingTheHubOffersSomeoneOnline() throws Exception {
        MainActivity hub = openHub();
        hub.onBackPressed();
        AppHost.until(() -> shown(hub.getSupportFragmentManager(), MainExitDialog.class) != null);
        TextView content = shown(hub.getSupportFragmentManager(), MainExitDialog.class).requireView().findViewById(R.id.tv_content);
        assertTrue(content.getText().toString().endsWith(" is online now"));
    }

    @Test
    public void anEndedSessionLogsOutToTheEntrance() throws Exception {
        MainActivity hub = openHub();
        BackendServer.Account me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        api.login(new LoginRequest(me.account, me.password)).blockingFirst(); // signed in on another phone
        hub.onBackPressed();
        AppHost.until(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || Shadows.shadowOf(hub).peekNextStartedActivity() != null);

        assertEquals(EntranceActivity.class.getName(), Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TextUtils.isEmpty(UserSession.getInstance().getToken()));
    }

    @Test
    public void helloSaysHiInChatOnceAndANonMemberIsStoppedAtTheFreeLimit() throws Exception {
        MainActivity hub = openHub();
        BackendServer.Account me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        RecyclerView list = home(hub).requireView().findViewById(R.id.rv_data);
        for (int i = 0; i < 4; i++) {
            int position = i + users(hub).getHeaderLayoutCount();
            list.scrollToPosition(position);
            AppHost.until(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_hi).performClick();
            int sent = Math.min(i + 1, 3);
            AppHost.until(() -> me.hellos.size() == sent && users(hub).getData().get(sent - 1).ho);
        }
        AppHost.until(() -> shown(home(hub).getChildFragmentManager(), HomeMemberShipHintDialog.class) != null);

        UserBean first = users(hub).getData().get(0);
        assertNotNull(ImServer.get().queryRecentContact(first.mood, SessionTypeEnum.P2P));
        assertTrue(first.ho);
        assertNotNull(shown(home(hub).getChildFragmentManager(), HomeMemberShipHintDialog.class));
        assertEquals(3, me.hellos.size());
    }

    @Test
    public void aMemberSaysHelloToEveryoneInTheBannerAtOnce() throws Exception {
        BackendServer.Account me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        MainActivity hub = openHub();
        RecyclerView list = home(hub).requireView().findViewById(R.id.rv_data);
        list.scrollToPosition(0);
        AppHost.until(() -> list.findViewById(R.id.ll_popular_head) != null && list.findViewById(R.id.ll_popular_head).isShown());

        users(hub).getHeaderLayout().getChildAt(0).performClick();
        AppHost.until(() -> shown(home(hub).getChildFragmentManager(), MuchHelloDialog.class) != null);
        View dialog = shown(home(hub).getChildFragmentManager(), MuchHelloDialog.class).requireView();
        assertTrue(dialog.findViewById(R.id.tv_word_num).getWidth() > 0); // its window leaves the count room beside send
        ((EditText) dialog.findViewById(R.id.tv_content)).setText("Hello all");
        dialog.findViewById(R.id.iv_send).performClick();
        AppHost.until(() -> me.hellos.size() == others.size()
                && ImServer.get().queryRecentContact(others.get(4).user.mood, SessionTypeEnum.P2P) != null);

        assertEquals(others.size(), me.hellos.size());
        assertEquals("Hello all", ImServer.get().queryRecentContact(others.get(4).user.mood, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void aMessageHandedToTheHubOpensItsChat() throws Exception {
        IMMessage message = MessageBuilder.createTextMessage(others.get(2).user.mood, SessionTypeEnum.P2P, "hi");
        MainActivity.start(RuntimeEnvironment.getApplication(), message);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        AppHost.until(() -> Shadows.shadowOf(hub).peekNextStartedActivity() != null);

        Intent chat = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void nearbyTabPlacesTheOtherUsersAroundWhereThePhoneIs() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).simulateLocation(here);
        MainActivity hub = openHub();

        ShadowSystemClock.advanceBy(Duration.ofMinutes(2)); // a phone that has been on for more than the minute between loads
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_nearby);
        AppHost.until(() -> backend.lastHeaders.containsKey("getNearbyUsers"));
        for (int i = 0; i < 20 && ((ViewGroup) hub.findViewById(R.id.fl_users)).getChildCount() < others.size(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the radar pulses until the users are shown
            Thread.sleep(20);
        }
        assertEquals(others.size(), ((ViewGroup) hub.findViewById(R.id.fl_users)).getChildCount());
    }

    @Test
    public void nearbyTabDeniedTheLocationAsksForItOnceMoreAndNotForStorage() throws Exception {
        MainActivity hub = openHub();
        ShadowSystemClock.advanceBy(Duration.ofHours(3)); // the last denial, if any, is more than two hours old
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_nearby);
        AppHost.until(() -> Shadows.shadowOf(hub).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);

        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.until(() -> Shadows.shadowOf(hub).getLastRequestedPermission() != asked);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(hub).getLastRequestedPermission().requestedPermissions[0]);
    }
}
