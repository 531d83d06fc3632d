package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.ViewerActivity;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.im.custom_attachment.LocationAttachment;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.news_detail.map.LocationActivity;
import com.talvovo.live.ui.news_detail.voice.VoicePlayer;
import com.talvovo.live.ui.openImpl.MsgVideoPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Voice, pictures and locations in a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private BackendServer backend;
    private LoginResponse other;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
        backend.accountByStringId(UserSession.getInstance().getUser().signature).vipUntil = System.currentTimeMillis() + 3_600_000L;
        AppHost.refreshMembership();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private NewsDetailActivity openChat() throws InterruptedException {
        return AppHost.openChat(backend.accountByStringId(other.user.signature).user);
    }

    /** The other user sends a file the backend serves; the chat opens on it. */
    private NewsDetailActivity receiveAndOpen(MsgTypeEnum type, FileAttachment file) throws InterruptedException {
        file.setUrl(ApiConfig.baseUrl + "files/banner-1");
        MessageImpl message = new MessageImpl(other.user.mood, SessionTypeEnum.P2P, type);
        message.setAttachment(file);
        message.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(message);
        return openChat();
    }

    private RecentContact last() {
        return ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P);
    }

    @Test
    public void aPickedPictureIsSentAndOpensInTheViewer() throws Exception {
        NewsDetailActivity chat = openChat();
        File photo = new File(chat.getCacheDir(), "beach.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        AppHost.letThePickerTakeATap();
        chat.findViewById(R.id.iv_picture).performClick();
        AppHost.pick(photo);
        AppHost.until(() -> last() != null && last().getAttachment() instanceof ImageAttachment && last().getMsgStatus() == MsgStatusEnum.success);
        assertEquals(photo.getPath(), ((ImageAttachment) last().getAttachment()).getPath());

        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        Intent viewer = Shadows.shadowOf(chat).getNextStartedActivity();
        assertEquals(ViewerActivity.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void aReceivedShortVideoOpensInTheViewer() throws Exception {
        VideoAttachment video = new VideoAttachment();
        video.setDuration(4000);
        NewsDetailActivity chat = receiveAndOpen(MsgTypeEnum.video, video);
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.fl_short_video).performClick();
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        AppHost.until(() -> AppHost.shown(viewer.getSupportFragmentManager(), MsgVideoPlayerFragment.class) != null);
        assertTrue(AppHost.shown(viewer.getSupportFragmentManager(), MsgVideoPlayerFragment.class) != null);
    }

    @Test
    public void aHeldVoiceButtonRecordsAndSendsAVoiceMessageThatPlaysWhenTapped() throws Exception {
        NewsDetailActivity chat = openChat();
        chat.findViewById(R.id.iv_voice).performClick();
        // in voice mode the button shown leads back to typing
        assertFalse(chat.findViewById(R.id.iv_voice).isShown());
        View hold = chat.findViewById(R.id.tv_voice_trigger);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.until(() -> last() != null && last().getAttachment() instanceof AudioAttachment && last().getMsgStatus() == MsgStatusEnum.success);
        assertTrue(((AudioAttachment) last().getAttachment()).getDuration() > 0);

        // the phone's player knows the recorded file
        String recorded = ((AudioAttachment) last().getAttachment()).getPath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorded), new ShadowMediaPlayer.MediaInfo(3000, 0));
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.ll_voice).performClick();
        AppHost.until(VoicePlayer.INSTANCE::isPlaying);
        assertTrue(VoicePlayer.INSTANCE.isPlaying());

        chat.findViewById(R.id.iv_keyboard).performClick();
        assertTrue(chat.findViewById(R.id.et_content).isShown());
        assertTrue(chat.findViewById(R.id.iv_voice).isShown());
    }

    @Test
    public void aReceivedVoiceIsFetchedAndPlaysWhenTapped() throws Exception {
        AudioAttachment audio = new AudioAttachment();
        audio.setDuration(3000);
        NewsDetailActivity chat = receiveAndOpen(MsgTypeEnum.audio, audio);
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 1 && audio.getPath() != null);

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        list.getChildAt(0).findViewById(R.id.ll_voice).performClick();
        AppHost.until(() -> VoicePlayer.INSTANCE.isCurrentUrl(audio.getPath()) && VoicePlayer.INSTANCE.isPlaying());
        assertTrue(VoicePlayer.INSTANCE.isCurrentUrl(audio.getPath()) && VoicePlayer.INSTANCE.isPlaying());
    }

    @Test
    public void aLocationWithoutCoordinatesIsPlacedNearThePhoneAndKeptWithTheMessage() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(28.61);
        here.setLongitude(77.21);
        Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).simulateLocation(here);
        MessageImpl shared = (MessageImpl) MessageBuilder.createCustomMessage(other.user.mood, SessionTypeEnum.P2P, new LocationAttachment());
        shared.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(shared);
        NewsDetailActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.fl_map).performClick();
        Robolectric.buildActivity(LocationActivity.class, Shadows.shadowOf(chat).getNextStartedActivity()).setup();
        MsgService messages = NIMClient.getService(MsgService.class);
        AppHost.until(() -> messages.queryMessageListByUuidBlock(Collections.singletonList(shared.getUuid())).get(0).getLocalExtension() != null);
        Map<String, Object> placed = messages.queryMessageListByUuidBlock(Collections.singletonList(shared.getUuid())).get(0).getLocalExtension();
        assertEquals(28.61, (Double) placed.get("lat"), 0.05);
        assertEquals(77.21, (Double) placed.get("lon"), 0.05);
    }
}
