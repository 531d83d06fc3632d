package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.ui.MainActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;

/** Job 29: the conversation list, fed by what arrives through the IM's receive side. */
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
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMessageFromAnotherUserListsTheirConversationOnTheNewsTab() throws Exception {
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) hub.findViewById(R.id.bnv_navigation)).setSelectedItemId(R.id.navigation_news);
        AppHost.until(() -> hub.findViewById(R.id.rv_news) != null);

        MessageImpl hello = (MessageImpl) MessageBuilder.createTextMessage(other.user.mood, SessionTypeEnum.P2P, "Hello there");
        hello.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(hello);
        RecyclerView conversations = hub.findViewById(R.id.rv_news);
        AppHost.until(() -> conversations.getChildCount() == 1);

        String shown = AppHost.visibleText(hub);
        assertTrue(shown.contains(backend.accountByStringId(other.user.signature).user.ne));
        assertTrue(shown.contains("Hello there"));
        conversations.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), Shadows.shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
