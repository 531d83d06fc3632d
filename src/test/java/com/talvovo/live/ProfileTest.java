package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.OtherInfoRequest;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.ui.other_info.dialog.NormalDialog;
import com.talvovo.live.ui.tipoff.TipOffActivity;
import com.talvovo.live.ui.visitors.PeopleVisitedActivity;

import com.flyjingfish.openimagelib.ViewerActivity;
import com.talvovo.live.ui.openImpl.VideoPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Another user's profile, blocking and reporting from its menu, and who visited mine. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private BackendServer backend;
    private ApiService api;
    private LoginResponse me;
    private LoginResponse other;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        me = api.register(new RegisterRequest("1", "30")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(me, false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private OtherInfoActivity openProfile() throws InterruptedException {
        OtherInfoActivity profile = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("uid", other.user.signature)).setup().get();
        AppHost.until(() -> ((TextView) profile.findViewById(R.id.tv_name)).getText().length() > 0);
        return profile;
    }

    @Test
    public void profileShowsTheUserAndItsHelloSaysHiInChat() throws Exception {
        OtherInfoActivity profile = openProfile();
        assertEquals(backend.accountByStringId(other.user.signature).user.ne, ((TextView) profile.findViewById(R.id.tv_name)).getText().toString());

        profile.findViewById(R.id.iv_hi).performClick();
        AppHost.until(() -> profile.findViewById(R.id.iv_hi).getVisibility() == View.GONE
                && ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null);
        assertTrue(backend.accountByStringId(me.user.signature).hellos.contains(other.user.signature));
        assertNotNull(ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aNonMemberTappingALaterPhotoIsSentToTheMembershipStore() throws Exception {
        backend.accountByStringId(other.user.signature).photos.add(ApiConfig.baseUrl + "files/banner-1");
        backend.accountByStringId(other.user.signature).photos.add(ApiConfig.baseUrl + "files/banner-2");
        OtherInfoActivity profile = openProfile();
        RecyclerView photos = profile.findViewById(R.id.rv_photo);
        AppHost.until(() -> photos.getChildCount() > 1);

        photos.getChildAt(1).performClick();
        assertEquals(BuyMemberShipActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aProfileVideoPlaysOnTheVideoPage() throws Exception {
        backend.accountByStringId(other.user.signature).video(ApiConfig.baseUrl + "files/banner-1", ApiConfig.baseUrl + "files/banner-2");
        OtherInfoActivity profile = openProfile();
        RecyclerView videos = profile.findViewById(R.id.rv_video);
        AppHost.until(() -> videos.getAdapter() != null);
        profile.findViewById(R.id.tv_my_video).performClick();
        AppHost.until(() -> videos.getChildCount() > 0);

        videos.getChildAt(0).performClick();
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();
        AppHost.until(() -> AppHost.shown(viewer.getSupportFragmentManager(), VideoPlayerFragment.class) != null);
        assertNotNull(AppHost.shown(viewer.getSupportFragmentManager(), VideoPlayerFragment.class));
    }

    /** Opens the profile's menu and taps the entry with this id. */
    private static void menu(OtherInfoActivity profile, int entry) {
        profile.findViewById(R.id.iv_right).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void blockingFromTheMenuClosesTheProfileAndHidesTheUser() throws Exception {
        OtherInfoActivity profile = openProfile();
        menu(profile, R.id.tv_block);
        AppHost.until(() -> !profile.getSupportFragmentManager().getFragments().isEmpty());
        ((NormalDialog) profile.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.tv_confirm).performClick();
        AppHost.until(profile::isFinishing);

        assertTrue(profile.isFinishing());
        assertTrue(backend.accountByStringId(me.user.signature).blocked.contains(other.user.signature));
    }

    @Test
    public void aReportFromTheMenuIsNotSentWithoutAPicture() throws Exception {
        OtherInfoActivity profile = openProfile();
        menu(profile, R.id.tv_report);
        TipOffActivity report = Robolectric.buildActivity(TipOffActivity.class,
                Shadows.shadowOf(profile).getNextStartedActivity()).setup().get();

        report.findViewById(R.id.tv_submit).performClick();
        assertEquals(report.getString(R.string.tip_off_image_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(backend.lastRawBody.containsKey("uploadFileWithParams"));
    }

    @Test
    public void visitorsListShowsWhoViewedMyProfile() throws Exception {
        UserSession.getInstance().setToken(other.accessToken);
        api.getOtherInfo(new OtherInfoRequest(me.user.signature)).blockingFirst();
        UserSession.getInstance().setToken(me.accessToken);

        PeopleVisitedActivity visitors = Robolectric.buildActivity(PeopleVisitedActivity.class).setup().get();
        RecyclerView list = visitors.findViewById(R.id.rv_visitor);
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
