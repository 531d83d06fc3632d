package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.talvovo.baselib.CallConstants;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.news_setting.NewsSettingActivity;
import com.talvovo.live.ui.team.TeamListActivity;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.tipoff.TipOffActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.api.ApiService;
import app.chat.MessageType;
import app.session.UserSession;
import backend.BackendServer;

/** The conversation list and a chat, fed by what arrives through the IM's receive side, and sending past the membership check. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private BackendServer backend;
    private LoginResponse other;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
        // signing in logs the IM in as the same account
        NIMClient.getService(AuthService.class).login(new LoginInfo(UserSession.getInstance().getImId(), UserSession.getInstance().getImToken()));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMessageFromAnotherUserListsTheirConversationOnTheNewsTab() throws Exception {
        MessageImpl hello = (MessageImpl) MessageBuilder.createTextMessage(other.user.mood, SessionTypeEnum.P2P, "Hello there");
        hello.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(hello);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_news);
        AppHost.until(() -> hub.findViewById(R.id.rv_news) != null);
        RecyclerView conversations = hub.findViewById(R.id.rv_news);
        String name = backend.accountByStringId(other.user.signature).user.ne;
        AppHost.until(() -> AppHost.visibleText(hub).contains(name));

        String shown = AppHost.visibleText(hub);
        assertTrue(shown.contains(name));
        assertTrue(shown.contains("Hello there"));
        conversations.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNewsTabHeaderCountsTheTeamsMessagesAndOpensThemWithTheirLinks() throws Exception {
        backend.teamMessage("Welcome", "Say hello to someone new", "Read more", "https://example.com/news", false);
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_news);
        AppHost.until(() -> AppHost.visibleText(hub).contains("Welcome (1)"));
        assertTrue(AppHost.visibleText(hub).contains("Welcome (1)"));

        hub.findViewById(R.id.tv_news_state).performClick();
        Intent opened = Shadows.shadowOf(hub).getNextStartedActivity();
        TeamListActivity team = Robolectric.buildActivity(TeamListActivity.class, opened).setup().get();
        AppHost.until(() -> AppHost.visibleText(team).contains("Say hello to someone new"));
        assertTrue(AppHost.visibleText(team).contains("Read more"));
        team.findViewById(R.id.tv_view_details).performClick();
        Intent link = Shadows.shadowOf(team).getNextStartedActivity();
        assertEquals(BuyWebActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getExtras().keySet().stream().anyMatch(key -> "https://example.com/news".equals(link.getStringExtra(key))));
    }

    @Test
    public void aChatOrItsSettingsOpenedWithoutAUserCloseQuietly() {
        assertTrue(Robolectric.buildActivity(NewsDetailActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(NewsSettingActivity.class).setup().get().isFinishing());
    }

    private NewsDetailActivity openChat() throws InterruptedException {
        return AppHost.openChat(backend.accountByStringId(other.user.signature).user);
    }

    private void receive(String text) {
        MessageImpl message = (MessageImpl) MessageBuilder.createTextMessage(other.user.mood, SessionTypeEnum.P2P, text);
        message.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(message);
    }

    @Test
    public void aChatShowsItsHistoryAndLiveMessagesButANonMemberCannotSend() throws Exception {
        AppHost.refreshMembership();
        receive("Earlier hello");
        NewsDetailActivity chat = openChat();
        receive("Are you there?");
        AppHost.until(() -> AppHost.visibleText(chat).contains("Are you there?"));
        assertTrue(AppHost.visibleText(chat).contains("Earlier hello"));
        // the received bubble has room beside the sender's avatar
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_content).getWidth() > 0);

        chat.findViewById(R.id.iv_launch).performClick();
        assertEquals(BuyMemberShipActivity.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Are you there?", ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void aMemberSendsTextAndItIsStored() throws Exception {
        backend.accountByStringId(UserSession.getInstance().getUser().signature).vipUntil = System.currentTimeMillis() + 3_600_000L;
        AppHost.refreshMembership();
        NewsDetailActivity chat = openChat();

        ((EditText) chat.findViewById(R.id.et_content)).setText("See you at six");
        chat.findViewById(R.id.iv_launch).performClick();
        AppHost.until(() -> ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null
                && ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getMsgStatus() == MsgStatusEnum.success);
        assertEquals("See you at six", ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getContent());
        // its push leads the other phone back to this sender's chat
        String sent = ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getRecentMessageId();
        assertEquals(UserSession.getInstance().getImId(), ImServer.get().queryMessageListByUuidBlock(Collections.singletonList(sent))
                .get(0).getPushPayload().get(CallConstants.SESSION_ID_KEY));
        AppHost.until(() -> AppHost.visibleText(chat).contains("See you at six"));
        assertTrue(AppHost.visibleText(chat).contains("See you at six"));
    }

    @Test
    public void aGiftAttachmentSurvivesTheTripThroughTheParserTheAppRegisters() {
        GiftAttachment gift = new GiftAttachment(3, "Crown", 200, null, "a crown", 200, "Crown", "for you");
        IMMessage arrived = ImServer.get().fromJson(ImServer.get().toJson(
                MessageBuilder.createCustomMessage(other.user.mood, SessionTypeEnum.P2P, gift)));

        GiftAttachment back = (GiftAttachment) arrived.getAttachment();
        assertEquals(MessageType.Gift.getType(), back.getType());
        assertEquals("Crown", back.giftName);
        assertEquals(200, back.diamond);
        assertEquals("for you", back.anchorGiftDesc);
    }

    @Test
    public void blockingFromTheChatSettingsClosesTheChatAndItsReportOpensTheReportForm() throws Exception {
        NewsDetailActivity chat = openChat();
        chat.findViewById(R.id.fl_right).performClick();
        NewsSettingActivity settings = Robolectric.buildActivity(NewsSettingActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.tv_report).performClick();
        assertEquals(TipOffActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        ((CompoundButton) settings.findViewById(R.id.s_block)).setChecked(true);
        AppHost.until(chat::isFinishing);
        assertTrue(settings.isFinishing());
        assertTrue(backend.accountByStringId(UserSession.getInstance().getUser().signature).blocked.contains(other.user.signature));
    }

    @Test
    public void aTextRefusedWhenMembershipEndedIsResentOnceMemberAgain() throws Exception {
        BackendServer.Account me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        AppHost.refreshMembership();
        NewsDetailActivity chat = openChat();
        me.vipUntil = 0;

        ((EditText) chat.findViewById(R.id.et_content)).setText("Still there?");
        chat.findViewById(R.id.iv_launch).performClick();
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_fail).isShown());
        assertTrue(ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) == null);

        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.iv_fail).performClick();
        AppHost.until(() -> ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P) != null
                && ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getMsgStatus() == MsgStatusEnum.success);
        assertEquals("Still there?", ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P).getContent());
    }

    @Test
    public void aReceivedTextShowsItsTranslationAndAFailedOneOffersToTryAgain() throws Exception {
        receive("Good morning");
        receive(" ");
        NewsDetailActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.tv_desc).isShown()
                && list.getChildAt(1).findViewById(R.id.translate_btn).isShown());

        assertEquals("Good morning", ((TextView) list.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        assertFalse(list.getChildAt(0).findViewById(R.id.translate_btn).isShown());
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_desc).isShown());
        list.getChildAt(1).findViewById(R.id.translate_btn).performClick();
        assertTrue(list.getChildAt(1).findViewById(R.id.translate_loading).isShown());
    }

    @Test
    public void theOtherSideTypingShowsForTheTimeItsNoticeGives() throws Exception {
        NewsDetailActivity chat = openChat();
        CustomNotification typing = new CustomNotification();
        typing.setSessionId(other.user.mood);
        typing.setContent("{\"id\":\"1001\",\"data\":{\"showTime\":3}}");
        ImServer.get().receiveCustomNotification(typing);
        AppHost.until(() -> chat.findViewById(R.id.tv_input_prompt).isShown());
        assertTrue(AppHost.visibleText(chat).contains(chat.getString(R.string.typing)));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(chat.findViewById(R.id.tv_input_prompt).isShown());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(chat.findViewById(R.id.tv_input_prompt).isShown());
    }
}
