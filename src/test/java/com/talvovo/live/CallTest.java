package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;


import com.google.gson.Gson;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.avsignalling.SignallingServer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.ui.call_fake.CallVFakeActivity;
import com.talvovo.live.ui.other_info.OtherInfoActivity;
import com.talvovo.live.ui.call_cover.CallVCoverActivity;
import com.talvovo.live.call.fake_video.VideoDownloader;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.ui.gift_dialog.GiftDialog;
import com.talvovo.live.call.order.OrderStatus;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.chat.MediaType2;
import app.session.UserSession;
import backend.BackendServer;
import call.model.CallInfo;

/** Calling another user, the call screens, and paying for the call by the minute. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private BackendServer backend;
    private LoginResponse other;
    private BackendServer.Account me;
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
        me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private UserBean otherUser() {
        return backend.accountByStringId(other.user.signature).user;
    }

    /** The hub, which listens for calls once started, as the screen a call starts from. */
    private Activity caller() {
        if (caller == null) {
            caller = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        return caller;
    }

    private String called() throws InterruptedException {
        ShadowActivity app = Shadows.shadowOf(caller());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aCallIsAllowedToAMemberWithDiamondsAndOthersAreSentToTheStores() throws Exception {
        CallLauncher.INSTANCE.videoCall(caller(), otherUser());
        assertEquals(BuyMemberShipActivity.class.getName(), called());

        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        CallLauncher.INSTANCE.videoCall(caller(), otherUser());
        assertEquals(BuyDiamondActivity.class.getName(), called());

        me.diamonds = 100;
        CallLauncher.INSTANCE.videoCall(caller(), otherUser());
        assertEquals(CallVActivity.class.getName(), called());
    }

    /** A member with 100 diamonds calls the other user by video; the call screen opens and the other phone rings. */
    private ActivityController<CallVActivity> ringingVideoCall() throws InterruptedException {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.diamonds = 100;
        CallLauncher.INSTANCE.videoCall(caller(), otherUser());
        ShadowActivity app = Shadows.shadowOf(caller());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        ActivityController<CallVActivity> controller = Robolectric.buildActivity(CallVActivity.class, app.getNextStartedActivity()).setup();
        AppHost.until(() -> SignallingServer.get().inviteTo(other.user.mood) != null);
        return controller;
    }

    /** The other phone accepts or rejects the invite ringing it, as this app does. */
    private void otherPhoneAnswers(boolean accept) {
        SignallingServer.get().peerAnswers(SignallingServer.get().inviteTo(other.user.mood).getChannelId(), accept, new Gson().toJson(new CallInfo(null)));
    }

    private ActivityController<CallVActivity> answeredVideoCall() throws InterruptedException {
        ActivityController<CallVActivity> controller = ringingVideoCall();
        otherPhoneAnswers(true);
        AppHost.until(() -> me.diamonds < 100);
        return controller;
    }

    private void hangUp(ActivityController<CallVActivity> controller) throws InterruptedException {
        controller.get().findViewById(R.id.iv_over).performClick();
        AppHost.until(() -> controller.get().isFinishing() && backend.lastHeaders.containsKey("hangupCall"));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aVideoCallRingsTheOtherSideAndIsPaidByTheMinuteOnceAnswered() throws Exception {
        ActivityController<CallVActivity> call = answeredVideoCall();
        assertTrue(me.diamonds < 100);
        hangUp(call);
    }

    @Test
    public void duringAVideoCallThePeersTextsShowAndAQuickTextIsSent() throws Exception {
        ActivityController<CallVActivity> call = answeredVideoCall();
        MessageImpl text = (MessageImpl) MessageBuilder.createTextMessage(other.user.mood, SessionTypeEnum.P2P, "Nice to see you");
        text.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(text);
        AppHost.until(() -> AppHost.visibleText(call.get()).contains("Nice to see you"));
        assertTrue(AppHost.visibleText(call.get()).contains("Nice to see you"));

        // in-call texts are delivered and then dropped from the chat's history, so the IM's delivery reports them
        List<String> delivered = new ArrayList<>();
        ImServer.get().observeMsgStatus(message -> {
            if (message.getStatus() == MsgStatusEnum.success) {
                delivered.add(message.getContent());
            }
        }, true);
        call.get().findViewById(R.id.iv_quick_text).performClick();
        RecyclerView quick = call.get().findViewById(R.id.rv_quick_text);
        AppHost.until(() -> quick.getChildCount() == backend.quickTexts.size());
        quick.getChildAt(1).performClick();
        AppHost.until(() -> delivered.contains("You look great"));
        assertTrue(delivered.contains("You look great"));
        assertTrue(AppHost.visibleText(call.get()).contains("You look great"));
        hangUp(call);
    }

    @Test
    public void aRejectedCallClosesItsScreenAndLeavesACallRecordInTheChat() throws Exception {
        ActivityController<CallVActivity> controller = ringingVideoCall();
        otherPhoneAnswers(false);
        AppHost.until(() -> controller.get().isFinishing() && ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null);
        MsgAttachment record = ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getAttachment();
        assertEquals(OrderStatus.Status_Rejected.getCode(), ((NetCallAttachment) record).getStatus());
        assertEquals(100, me.diamonds);
        controller.pause().stop().destroy();
    }

    @Test
    public void aRingingCallHungUpIsWithdrawnAndLeavesACanceledRecordInTheChat() throws Exception {
        ActivityController<CallVActivity> controller = ringingVideoCall();
        controller.get().findViewById(R.id.iv_over).performClick();
        AppHost.until(() -> controller.get().isFinishing() && ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null);
        MsgAttachment record = ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getAttachment();
        assertEquals(OrderStatus.Status_Canceled.getCode(), ((NetCallAttachment) record).getStatus());
        assertNull(SignallingServer.get().inviteTo(other.user.mood));
        controller.pause().stop().destroy();
    }

    @Test
    public void anIncomingCallOpensItsScreenInFrontAndIsChargedOnceAccepted() throws Exception {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.diamonds = 100;
        caller();
        CallInfo info = new CallInfo(0, (int) other.user.d, (int) UserSession.getInstance().getUser().d, "room-" + other.user.d, null);
        SignallingServer.get().receiveInvite(other.user.mood, ChannelType.VIDEO, new Gson().toJson(info));
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        Intent ringing = app.getNextStartedActivity();
        assertEquals(CallVActivity.class.getName(), ringing.getComponent().getClassName());

        ActivityController<CallVActivity> controller = Robolectric.buildActivity(CallVActivity.class, ringing).setup();
        CallVActivity call = controller.get();
        call.findViewById(R.id.call_in).findViewById(R.id.iv_accept).performClick();
        AppHost.until(() -> me.diamonds < 100);
        assertTrue(me.diamonds < 100);
        call.findViewById(R.id.iv_over).performClick();
        AppHost.until(call::isFinishing);
        controller.pause().stop().destroy();
    }

    @Test
    public void anIncomingCallHungUpWhileASecondCallerIsToldItIsBusyDeclinesTheFirst() throws Exception {
        caller();
        String info = new Gson().toJson(new CallInfo(0, (int) other.user.d, (int) UserSession.getInstance().getUser().d, "room-" + other.user.d, null));
        InvitedEvent first = SignallingServer.get().receiveInvite(other.user.mood, ChannelType.VIDEO, info);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        ActivityController<CallVActivity> controller = Robolectric.buildActivity(CallVActivity.class, app.getNextStartedActivity()).setup();
        InvitedEvent second = SignallingServer.get().receiveInvite("third", ChannelType.VIDEO, info);
        AppHost.until(() -> SignallingServer.get().pendingInvite(second.getChannelBaseInfo().getChannelId()) == null);

        controller.get().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(() -> SignallingServer.get().pendingInvite(first.getChannelBaseInfo().getChannelId()) == null);
        assertNull(SignallingServer.get().pendingInvite(first.getChannelBaseInfo().getChannelId()));
        controller.pause().stop().destroy();
    }

    @Test
    public void aVoiceCallFromAProfileShowsWhoIsCalledAndConnectsOnceAnswered() throws Exception {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.diamonds = 100;
        caller();
        OtherInfoActivity profile = Robolectric.buildActivity(OtherInfoActivity.class, new Intent().putExtra("uid", other.user.signature)).setup().get();
        AppHost.until(() -> AppHost.visibleText(profile).contains(otherUser().ne));
        profile.findViewById(R.id.tv_voice_chat).performClick();
        AppHost.until(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null);
        ActivityController<CallAActivity> controller = Robolectric.buildActivity(CallAActivity.class, Shadows.shadowOf(profile).getNextStartedActivity()).setup();
        AppHost.until(() -> AppHost.visibleText(controller.get()).contains(otherUser().ne));
        assertTrue(AppHost.visibleText(controller.get()).contains(otherUser().ne));
        AppHost.until(() -> SignallingServer.get().inviteTo(other.user.mood) != null);
        otherPhoneAnswers(true);
        AppHost.until(() -> me.diamonds < 100);
        assertTrue(me.diamonds < 100);
        controller.get().findViewById(R.id.iv_over).performClick();
        AppHost.until(() -> controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void aGiftDuringAVideoCallIsPaidAndSentToThePeer() throws Exception {
        ActivityController<CallVActivity> call = answeredVideoCall();
        AppHost.until(() -> AppHost.visibleText(call.get()).contains(otherUser().ne));
        int before = me.diamonds;
        List<MsgAttachment> delivered = new ArrayList<>();
        ImServer.get().observeMsgStatus(message -> {
            if (message.getStatus() == MsgStatusEnum.success) {
                delivered.add(message.getAttachment());
            }
        }, true);

        call.get().findViewById(R.id.iv_gift).performClick();
        AppHost.until(() -> AppHost.shown(call.get().getSupportFragmentManager(), GiftDialog.class) != null
                && AppHost.shown(call.get().getSupportFragmentManager(), GiftDialog.class).getView() != null);
        View dialog = AppHost.shown(call.get().getSupportFragmentManager(), GiftDialog.class).requireView();
        // The host insets the bottom-placed dialog window by its whole width; a phone does not.
        ((ViewGroup) dialog.getRootView()).getChildAt(0).setPadding(0, 0, 0, 0);
        RecyclerView pages = (RecyclerView) ((ViewPager2) dialog.findViewById(R.id.vp_gift)).getChildAt(0);
        AppHost.until(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pages.getChildAt(0)).getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_give).performClick();
        AppHost.until(() -> delivered.stream().anyMatch(GiftAttachment.class::isInstance));
        assertTrue(delivered.stream().anyMatch(GiftAttachment.class::isInstance));
        assertTrue(me.diamonds < before);
        hangUp(call);
    }

    @Test
    public void aCallMinimisedFloatsOverOtherAppsAndItsWindowReopensTheCall() throws Exception {
        ActivityController<CallVActivity> call = answeredVideoCall();
        ShadowSettings.setCanDrawOverlays(true);
        call.get().findViewById(R.id.iv_small_video).performClick();
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> floating = ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews();
        AppHost.until(() -> floating.stream().anyMatch(view -> view.findViewById(R.id.fl_call_v_small_window) != null));
        View window = floating.stream().filter(view -> view.findViewById(R.id.fl_call_v_small_window) != null).findFirst().get();

        window.findViewById(R.id.fl_call_v_small_window).performClick();
        Intent reopened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallVActivity.class.getName(), reopened.getComponent().getClassName());
        hangUp(call);
    }

    /** The hub is behind when an invite arrives: it rings as the incoming-call notification. */
    private InvitedEvent ringingInTheBackground() throws InterruptedException {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        hub.pause().stop();
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), Process.myPid(), null);
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(behind));
        CallInfo info = new CallInfo(0, (int) other.user.d, (int) UserSession.getInstance().getUser().d, "room-" + other.user.d, null);
        InvitedEvent invite = SignallingServer.get().receiveInvite(other.user.mood, ChannelType.VIDEO, new Gson().toJson(info));
        AppHost.until(() -> ringingNotification() != null);
        return invite;
    }

    private static Notification ringingNotification() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(notifications).getNotification(CallInvitationManager.NOTIFICATION_ID);
    }

    @Test
    public void anIncomingCallInTheBackgroundRingsAsAFullScreenNotificationAndDismissingItDeclines() throws Exception {
        InvitedEvent invite = ringingInTheBackground();
        Notification ringing = ringingNotification();
        assertTrue(ringing.fullScreenIntent != null);
        assertTrue(SignallingServer.get().pendingInvite(invite.getChannelBaseInfo().getChannelId()) != null);

        ringing.deleteIntent.send();
        AppHost.until(() -> SignallingServer.get().pendingInvite(invite.getChannelBaseInfo().getChannelId()) == null);
        assertTrue(SignallingServer.get().pendingInvite(invite.getChannelBaseInfo().getChannelId()) == null);
    }

    @Test
    public void anIncomingCallWithdrawnInTheBackgroundStopsRinging() throws Exception {
        SignallingServer.get().peerCancels(ringingInTheBackground());
        AppHost.until(() -> ringingNotification() == null);
        assertTrue(ringingNotification() == null);
    }

    @Test
    public void anIncomingCallLeftUnansweredInTheBackgroundStopsRingingAtTheTimeout() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> ringtones = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> ringtones.add(shadow));
        ringingInTheBackground();
        assertEquals(ShadowMediaPlayer.State.STARTED, ringtones.get(0).getState());

        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(ringingNotification() == null);
        assertEquals(ShadowMediaPlayer.State.END, ringtones.get(0).getState());
    }

    @Test
    public void aCallVideoTheServerAnnouncesIsFetchedAheadIntoThePreviewsAndNoWhereElse() throws Exception {
        caller();
        for (String video : new String[]{"../outside", "intro"}) {
            CustomNotification announce = new CustomNotification();
            announce.setContent("{\"id\":1002,\"data\":{\"videoUrl\":\"" + ApiConfig.baseUrl + "files/banner-1\",\"videoID\":\"" + video + "\"}}");
            ImServer.get().receiveCustomNotification(announce);
        }
        File previews = new File(VideoDownloader.INSTANCE.getPreviewDir());
        AppHost.until(() -> new File(previews, "intro").exists());
        assertTrue(new File(previews, "intro").length() > 0);
        assertFalse(new File(previews.getParentFile(), "outside").exists());
    }

    @Test
    public void aCallVideoAnnouncedBeforeStorageIsAllowedIsFetchedWhenAnnouncedOnceItIs() throws Exception {
        caller();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CustomNotification announce = new CustomNotification();
        announce.setContent("{\"id\":1002,\"data\":{\"videoUrl\":\"" + ApiConfig.baseUrl + "files/banner-1\",\"videoID\":\"later\"}}");
        ImServer.get().receiveCustomNotification(announce);
        ShadowLooper.idleMainLooper();

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImServer.get().receiveCustomNotification(announce);
        File video = new File(VideoDownloader.INSTANCE.getPreviewDir(), "later");
        AppHost.until(video::exists);
        assertTrue(video.exists());
    }

    @Test
    public void aCoverCallPlaysItsVideoFetchedAheadOnTheCoverCallScreen() throws Exception {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        CustomNotification announce = new CustomNotification();
        announce.setContent("{\"id\":1002,\"data\":{\"videoUrl\":\"" + ApiConfig.baseUrl + "files/banner-2\",\"videoID\":\"cover\"}}");
        ImServer.get().receiveCustomNotification(announce);
        File video = new File(VideoDownloader.INSTANCE.getPreviewDir(), "cover");
        AppHost.until(video::exists);

        CallCancelAttachment cover = new CallCancelAttachment();
        cover.fileName = "cover";
        MessageImpl call = (MessageImpl) MessageBuilder.createCustomMessage(other.user.mood, SessionTypeEnum.P2P, cover);
        call.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(call);
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        Intent screen = app.getNextStartedActivity();
        assertEquals(CallVCoverActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), screen.getStringExtra(CallVCoverActivity.VIDEO_URL_EXTRA));
        hub.pause().stop();
        closedAtOnceRingsNoMore(hub, Robolectric.buildActivity(CallVCoverActivity.class, screen).setup());
    }

    /** The call screen closes at once and the hub under it comes back: the message that opened it does not ring again. */
    private static void closedAtOnceRingsNoMore(ActivityController<MainActivity> hub, ActivityController<? extends Activity> screen)
            throws InterruptedException {
        screen.pause();
        hub.restart().resume();
        screen.stop().destroy();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        assertTrue(app.peekNextStartedActivity() == null);
    }

    /** The other user's scripted video call arrives. */
    private void scriptedCallArrives() {
        CallCustomAttachment script = new CallCustomAttachment();
        script.videoUrl = ApiConfig.baseUrl + "files/banner-1";
        script.videoDuration = 15;
        script.fakeId = 60;
        script.mediaType = MediaType2.VIDEO.getType();
        MessageImpl ringing = (MessageImpl) MessageBuilder.createCustomMessage(other.user.mood, SessionTypeEnum.P2P, script);
        ringing.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(ringing);
    }

    @Test
    public void aScriptedVideoCallShowsItsFreeVideoOnceAndThenSendsToTheMembershipStore() throws Exception {
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 1; round <= 2; round++) {
            scriptedCallArrives();
            AppHost.until(() -> app.peekNextStartedActivity() != null);
            Intent screen = app.getNextStartedActivity();
            assertEquals(CallVFakeActivity.class.getName(), screen.getComponent().getClassName());
            hub.pause().stop();
            ActivityController<CallVFakeActivity> call = Robolectric.buildActivity(CallVFakeActivity.class, screen).setup();

            call.get().findViewById(R.id.call_in).findViewById(R.id.iv_accept).performClick();
            if (round == 1) {
                AppHost.until(() -> call.get().findViewById(R.id.video_view).isShown() && backend.lastHeaders.containsKey("logout"));
                assertTrue(call.get().findViewById(R.id.video_view).isShown());
            } else {
                AppHost.until(() -> Shadows.shadowOf(call.get()).peekNextStartedActivity() != null);
                assertEquals(BuyMemberShipActivity.class.getName(), Shadows.shadowOf(call.get()).getNextStartedActivity().getComponent().getClassName());
            }
            call.pause().stop().destroy();
            hub.restart().resume();
        }
    }

    @Test
    public void aScriptedCallArrivingWhileACallFloatsRingsOnceThatCallEnds() throws Exception {
        ActivityController<CallVActivity> call = answeredVideoCall();
        call.pause().stop();
        ActivityController<MainActivity> hub = Robolectric.buildActivity(MainActivity.class).setup();
        scriptedCallArrives();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Thread.sleep(1500);
        assertTrue(app.peekNextStartedActivity() == null);

        call.get().findViewById(R.id.iv_over).performClick();
        AppHost.until(() -> call.get().isFinishing());
        call.destroy();
        AppHost.until(() -> app.peekNextStartedActivity() != null);
        Intent screen = app.getNextStartedActivity();
        assertEquals(CallVFakeActivity.class.getName(), screen.getComponent().getClassName());
        hub.pause().stop();
        ActivityController<CallVFakeActivity> scripted = Robolectric.buildActivity(CallVFakeActivity.class, screen).setup();
        scripted.get().findViewById(R.id.iv_reject).performClick();
        closedAtOnceRingsNoMore(hub, scripted);
    }

    @Test
    public void aCallWhoseChargeIsRefusedEnds() throws Exception {
        ActivityController<CallVActivity> call = ringingVideoCall();
        me.vipUntil = 0; // the membership ends while the call rings
        otherPhoneAnswers(true);
        AppHost.until(() -> call.get().isFinishing());
        assertTrue(call.get().isFinishing());
        assertEquals(100, me.diamonds);
        call.pause().stop().destroy();
    }
}
