package com.talvovo.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.GiftLaunchRequest;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.dialog.BMIDialog;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.blocked_list.BlockedListActivity;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.info.InfoFragment;
import com.talvovo.live.ui.info.dialog.UpHeadDialog;
import com.talvovo.live.ui.modify_icon.ModifyIconActivity;
import com.talvovo.live.ui.modify_info.ModifyInfoActivity;
import com.talvovo.live.ui.my_notify.MyNotifyActivity;
import com.talvovo.live.ui.present.PresentsActivity;
import com.talvovo.live.ui.switch_user.SwitchUserActivity;
import com.talvovo.live.ui.visitors.PeopleVisitedActivity;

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

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** The Me tab and its ways to the other screens, editing the profile, a new avatar, blocked users, rating the app. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private BackendServer backend;
    private BackendServer.Account me;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        LoginResponse login = api.register(new RegisterRequest("1", "30")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(login, false);
        me = backend.accountByStringId(login.user.signature);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The hub's Me tab, once its card shows the name. */
    private static InfoFragment openMe(MainActivity hub) throws InterruptedException {
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_me);
        AppHost.until(() -> hub.findViewById(R.id.tv_person_name) != null
                && ((TextView) hub.findViewById(R.id.tv_person_name)).getText().length() > 0);
        return AppHost.shown(hub.getSupportFragmentManager(), InfoFragment.class);
    }

    @Test
    public void meTabShowsTheCardTheMembershipAndUnreadNotices() throws Exception {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.notice("Welcome");
        View tab = openMe(Robolectric.buildActivity(MainActivity.class).setup().get()).requireView();
        // the unread mark and the membership each show when their own answer arrives
        AppHost.until(() -> tab.findViewById(R.id.iv_msg_point).getVisibility() == View.VISIBLE
                && tab.findViewById(R.id.iv_vip).getVisibility() == View.VISIBLE);

        assertEquals(me.user.ne, ((TextView) tab.findViewById(R.id.tv_person_name)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_vip).getVisibility());
        assertTrue(((TextView) tab.findViewById(R.id.tv_vip_time)).getText().toString().startsWith("Member until "));
    }

    @Test
    public void meTabLeadsToEachOfItsScreens() throws Exception {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = openMe(hub).requireView();
        int[] entries = {R.id.tv_edit_info, R.id.ll_info_vip, R.id.ll_info_diamond, R.id.ll_gift, R.id.ll_visitor, R.id.iv_msg, R.id.iv_set};
        Class<?>[] screens = {ModifyInfoActivity.class, BuyMemberShipActivity.class, BuyDiamondActivity.class,
                PresentsActivity.class, PeopleVisitedActivity.class, MyNotifyActivity.class, SwitchUserActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void avatarIsChangedThroughItsHintAndUploaded() throws Exception {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        InfoFragment tab = openMe(hub);
        tab.requireView().findViewById(R.id.iv_person_icon).performClick();
        AppHost.until(() -> AppHost.shown(tab.getChildFragmentManager(), UpHeadDialog.class) != null);
        UpHeadDialog hint = AppHost.shown(tab.getChildFragmentManager(), UpHeadDialog.class);
        hint.requireView().findViewById(R.id.tv_ok).performClick();
        Intent next = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(ModifyIconActivity.class.getName(), next.getComponent().getClassName());

        ModifyIconActivity change = Robolectric.buildActivity(ModifyIconActivity.class, next).setup().get();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.letThePickerTakeATap();
        change.findViewById(R.id.iv_person_icon).performClick();
        File photo = new File(change.getCacheDir(), "new-face.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 7});
        AppHost.pick(photo);
        change.findViewById(R.id.tv_ok).performClick();
        AppHost.until(change::isFinishing);
        assertTrue(me.user.mn.startsWith(ApiConfig.baseUrl + "files/"));
        // what is served there is the picture itself
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(me.user.mn).openConnection();
        assertEquals("image/jpg", served.getContentType());
        try (java.io.InputStream in = served.getInputStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void editedProfileIsSavedWithThePickedHeightAnEmptyNameRefusedAndTheNextEditStartsFromIt() throws Exception {
        ModifyInfoActivity edit = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("");
        edit.findViewById(R.id.tv_right).performClick();
        AppHost.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(edit.getString(R.string.Improper_Nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) edit.findViewById(R.id.et_sign)).setText("Tea and trains");
        edit.findViewById(R.id.tv_height).performClick();
        AppHost.until(() -> !edit.getSupportFragmentManager().getFragments().isEmpty());
        ((BMIDialog) edit.getSupportFragmentManager().getFragments().get(0)).requireDialog().findViewById(R.id.iv_select).performClick();
        edit.findViewById(R.id.tv_right).performClick();
        AppHost.until(edit::isFinishing);
        assertEquals("Asha", me.user.ne);
        assertEquals("Tea and trains", me.user.gn);
        assertEquals(160, me.user.ht);

        // the Me tab loads the saved profile, and the editor opened from it shows what it will send
        openMe(Robolectric.buildActivity(MainActivity.class).setup().get());
        ModifyInfoActivity again = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        assertEquals("160cm", ((TextView) again.findViewById(R.id.tv_height)).getText().toString());
        ((EditText) again.findViewById(R.id.et_name)).setText("Asha R");
        again.findViewById(R.id.tv_right).performClick();
        AppHost.until(again::isFinishing);
        assertEquals("Asha R", me.user.ne);
        assertEquals("Tea and trains", me.user.gn);
    }

    /** The settings screen, and the screen one of its entries opens. */
    private static Intent fromSettings(int entry) {
        SwitchUserActivity settings = Robolectric.buildActivity(SwitchUserActivity.class).setup().get();
        settings.findViewById(entry).performClick();
        return Shadows.shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void blockedUserIsListedAndUnblocked() throws Exception {
        String other = RetrofitClient.getInstance().createService(ApiService.class)
                .register(new RegisterRequest("2", "22")).blockingFirst().getData().user.signature;
        me.blocked.add(other);
        BlockedListActivity blocked = Robolectric.buildActivity(BlockedListActivity.class, fromSettings(R.id.tv_blocked_list)).setup().get();
        RecyclerView list = blocked.findViewById(R.id.rv_data);
        AppHost.until(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.tv_unblock).performClick();
        AppHost.until(() -> me.blocked.isEmpty());
        assertTrue(me.blocked.isEmpty());
    }

    @Test
    public void fourStarsOpenTheAppsStorePage() throws Exception {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.talvovo.live")), browser);
        SwitchUserActivity settings = Robolectric.buildActivity(SwitchUserActivity.class).setup().get();
        settings.findViewById(R.id.tv_score_app).performClick();
        AppHost.until(() -> !settings.getSupportFragmentManager().getFragments().isEmpty());
        View dialog = settings.getSupportFragmentManager().getFragments().get(0).requireView();
        RecyclerView stars = dialog.findViewById(R.id.rv_score);
        AppHost.until(() -> stars.getChildCount() == 5);

        stars.getChildAt(3).performClick();
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(Shadows.shadowOf(settings).getNextStartedActivity().getDataString().endsWith("details?id=com.talvovo.live"));
    }

    @Test
    public void presentsListsTheGiftsReceived() throws Exception {
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        LoginResponse other = api.register(new RegisterRequest("2", "22")).blockingFirst().getData();
        backend.accountByStringId(other.user.signature).diamonds = 100;
        backend.accountByStringId(other.user.signature).vipUntil = System.currentTimeMillis() + 3_600_000L;
        UserSession.getInstance().setToken(other.accessToken);
        api.launchGift(new GiftLaunchRequest(me.user.signature, 1)).blockingFirst();
        api.launchGift(new GiftLaunchRequest(me.user.signature, 1)).blockingFirst();
        UserSession.getInstance().setToken(me.token);

        PresentsActivity presents = Robolectric.buildActivity(PresentsActivity.class).setup().get();
        AppHost.until(() -> presents.findViewById(R.id.rv_gift) != null && ((RecyclerView) presents.findViewById(R.id.rv_gift)).getChildCount() == 1);
        assertTrue(AppHost.visibleText(presents).contains("x2"));
        assertTrue(AppHost.visibleText(presents).contains("Rose"));
    }

    @Test
    public void noticesAreListedAndTheirVipLinkOpensTheMembershipStore() throws Exception {
        me.notice("Members see every photo. <a href=\"vip\">Join</a>");
        MyNotifyActivity notices = Robolectric.buildActivity(MyNotifyActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rv_data);
        AppHost.until(() -> list.getChildCount() == 1);

        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertEquals(BuyMemberShipActivity.class.getName(), Shadows.shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(0), RetrofitClient.getInstance().createService(ApiService.class).getUnreadCount().blockingFirst().getData());
    }
}
