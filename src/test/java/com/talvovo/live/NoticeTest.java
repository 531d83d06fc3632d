package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.im.custom_attachment.NotifyAttachment;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** What arrives while the hub runs becomes a banner, a system notification or a hint in the chat. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private BackendServer backend;
    private LoginResponse other;
    private ActivityController<MainActivity> hub;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        backend.accountByStringId(other.user.signature).user.mobile = ApiConfig.baseUrl + "files/banner-1";
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
        AppHost.refreshMembership();
        hub = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        hub.pause().stop().destroy();
        backend.stop();
    }

    private static List<Notification> posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getAllNotifications();
    }

    private static IMMessage opened(Notification notification) {
        Intent splash = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        ArrayList<?> messages = (ArrayList<?>) splash.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        return messages.isEmpty() ? null : (IMMessage) messages.get(0);
    }

    private void receive(String text) {
        MessageImpl message = (MessageImpl) MessageBuilder.createTextMessage(other.user.mood, SessionTypeEnum.P2P, text);
        message.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(message);
    }

    @Test
    public void aMessageIsABannerInFrontForANonMemberAndANotificationThatReopensTheChatBehind() throws Exception {
        String name = backend.accountByStringId(other.user.signature).user.ne;
        receive("Are you free tonight?");
        AppHost.until(() -> AppHost.visibleText(hub.get()).contains("Are you free tonight?"));
        assertTrue(AppHost.visibleText(hub.get()).contains(name));

        hub.pause().stop();
        int before = posted().size();
        receive("Call me later");
        AppHost.until(() -> posted().size() > before);
        Notification notification = posted().get(0);
        assertEquals(name, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call me later", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(other.user.mood, opened(notification).getSessionId());
        hub.start().resume();

        // tapped, it brings the open hub to the front, which opens the chat
        Intent splash = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        SplashActivity route = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        AppHost.until(() -> Shadows.shadowOf(route).peekNextStartedActivity() != null);
        Intent toHub = Shadows.shadowOf(route).getNextStartedActivity();
        assertTrue((toHub.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        hub.newIntent(toHub);
        AppHost.until(() -> Shadows.shadowOf(hub.get()).peekNextStartedActivity() != null);
        assertEquals(other.user.mood, ((UserBean) Shadows.shadowOf(hub.get()).getNextStartedActivity().getParcelableExtra("user")).mood);
    }

    @Test
    public void twoMessagesBehindEachLeaveANotificationThatOpensItsOwnMessage() throws Exception {
        hub.pause().stop();
        int before = posted().size();
        receive("First");
        receive("Second");
        AppHost.until(() -> posted().size() > before + 1);
        for (Notification notification : posted()) {
            assertEquals(notification.extras.getString(Notification.EXTRA_TEXT), opened(notification).getContent());
        }
        hub.start().resume();
    }

    private void notice(String action, String content) {
        NotifyAttachment notice = new NotifyAttachment();
        notice.action = action;
        notice.sessionId = other.user.mood;
        notice.content = content;
        MessageImpl message = (MessageImpl) MessageBuilder.createCustomMessage("system", SessionTypeEnum.P2P, notice);
        message.setFromAccount("system");
        message.setPushContent(content);
        ImServer.get().receiveMessage(message);
    }

    @Test
    public void aServerNoticeIsANotificationLeadingToTheChatOrTheHubAsItsActionSays() throws Exception {
        int before = posted().size();
        notice("chat", "Someone wants to talk");
        AppHost.until(() -> posted().size() > before);
        assertEquals("Someone wants to talk", posted().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(other.user.mood, opened(posted().get(0)).getSessionId());

        notice("main", "New people nearby");
        AppHost.until(() -> posted().size() > before + 1);
        assertEquals(null, opened(posted().get(0)));
    }

    @Test
    public void aWarningOnASentMessageShowsUnderItInTheChat() throws Exception {
        backend.accountByStringId(UserSession.getInstance().getUser().signature).vipUntil = System.currentTimeMillis() + 3_600_000L;
        AppHost.refreshMembership();
        NewsDetailActivity chat = AppHost.openChat(backend.accountByStringId(other.user.signature).user);
        ((EditText) chat.findViewById(R.id.et_content)).setText("my number is 555 0100");
        chat.findViewById(R.id.iv_launch).performClick();
        AppHost.until(() -> ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null);
        String uuid = ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getRecentMessageId();

        CustomNotification warning = new CustomNotification();
        warning.setSessionId(other.user.mood);
        warning.setContent("{\"id\":1003,\"data\":{\"targetMsgId\":\"" + uuid + "\",\"hintStr\":\"Keep numbers private\"}}");
        ImServer.get().receiveCustomNotification(warning);
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> AppHost.visibleText(chat).contains("Keep numbers private"));
        assertTrue(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ll_prompt).isShown());
    }
}
