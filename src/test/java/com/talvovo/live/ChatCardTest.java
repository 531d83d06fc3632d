package com.talvovo.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageImpl;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.LoginResponse;
import com.talvovo.live.bean.RegisterRequest;
import com.talvovo.live.im.custom_attachment.AskForGiftAttachment;
import com.talvovo.live.im.custom_attachment.GiftAttachment;
import com.talvovo.live.im.custom_attachment.PrivatePictureAttachment;
import com.talvovo.live.im.custom_attachment.QaAnswerAttachment;
import com.talvovo.live.im.custom_attachment.QaQuestionAttachment;
import com.talvovo.live.im.custom_attachment.UnlockPrivatePictureAttachment;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.news_detail.dialog.NewsDetailPrivatePictureDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiService;
import app.session.UserSession;
import backend.BackendServer;
import gift.GiftItem;
import questions.QaItem;

/** The cards another user sends into a chat (a private photo, a question, a gift request) and what answering them does. */
@RunWith(RobolectricTestRunner.class)
public class ChatCardTest {
    private BackendServer backend;
    private LoginResponse other;
    private BackendServer.Account me;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.startBackend();
        ApiService api = RetrofitClient.getInstance().createService(ApiService.class);
        other = api.register(new RegisterRequest("2", "25")).blockingFirst().getData();
        UserSession.getInstance().saveLoginInfo(api.register(new RegisterRequest("1", "30")).blockingFirst().getData(), false);
        me = backend.accountByStringId(UserSession.getInstance().getUser().signature);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void receive(MsgAttachment card) {
        MessageImpl message = (MessageImpl) MessageBuilder.createCustomMessage(other.user.mood, SessionTypeEnum.P2P, card);
        message.setFromAccount(other.user.mood);
        ImServer.get().receiveMessage(message);
    }

    private NewsDetailActivity openChat() throws InterruptedException {
        NewsDetailActivity chat = AppHost.openChat(backend.accountByStringId(other.user.signature).user);
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() > 0);
        return chat;
    }

    private RecentContact last() {
        return ImServer.get().queryRecentContact(other.user.mood, SessionTypeEnum.P2P);
    }

    private static QaQuestionAttachment question(String text, String... options) {
        QaQuestionAttachment question = new QaQuestionAttachment();
        question.question = text;
        question.options = new ArrayList<>();
        for (String option : options) {
            QaItem item = new QaItem();
            item.id = question.options.size() + 1;
            item.text = option;
            question.options.add(item);
        }
        return question;
    }

    /** Taps the second answer of the question the chat shows; returns the answer sent. */
    private String answer(NewsDetailActivity chat, String question) throws InterruptedException {
        AppHost.until(() -> AppHost.visibleText(chat).contains(question));
        RecyclerView answers = chat.findViewById(R.id.rv_answer);
        AppHost.until(() -> answers.getChildCount() == 2);
        answers.getChildAt(1).performClick();
        AppHost.until(() -> last().getAttachment() instanceof QaAnswerAttachment && last().getMsgStatus() == MsgStatusEnum.success);
        assertFalse(AppHost.visibleText(chat).contains(question));
        return ((QaAnswerAttachment) last().getAttachment()).answerText;
    }

    @Test
    public void questionsAreAnsweredFromTheirPanelOneAfterAnotherEvenByANonMember() throws Exception {
        AppHost.refreshMembership();
        receive(question("Coffee or tea?", "Coffee", "Tea"));
        NewsDetailActivity chat = openChat();
        assertEquals("Tea", answer(chat, "Coffee or tea?"));

        receive(question("Cats or dogs?", "Cats", "Dogs"));
        assertEquals("Dogs", answer(chat, "Cats or dogs?"));
    }

    @Test
    public void aRequestedGiftIsSentFromTheCardAndPaidInDiamonds() throws Exception {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.diamonds = 15;
        AppHost.refreshMembership();
        GiftItem rose = new GiftItem();
        rose.id = 1;
        rose.name = "Rose";
        rose.price = 10;
        AskForGiftAttachment ask = new AskForGiftAttachment();
        ask.gifts = Collections.singletonList(rose);
        receive(ask);
        NewsDetailActivity chat = openChat();
        RecyclerView gifts = chat.findViewById(R.id.rv_gift);
        AppHost.until(() -> gifts.getChildCount() > 0);

        gifts.getChildAt(0).performClick();
        AppHost.until(() -> last().getAttachment() instanceof GiftAttachment && last().getMsgStatus() == MsgStatusEnum.success);
        assertEquals("Rose", ((GiftAttachment) last().getAttachment()).giftName);
        assertEquals(5, me.diamonds);
    }

    private PrivatePictureAttachment privatePhoto() {
        PrivatePictureAttachment photo = new PrivatePictureAttachment();
        photo.isPrivate = true;
        photo.url = ApiConfig.baseUrl + "files/banner-1";
        photo.imageId = String.valueOf(backend.accountByStringId(other.user.signature).privatePhoto(ApiConfig.baseUrl + "files/banner-2"));
        return photo;
    }

    private void aMemberWith30DiamondsIsSentAPrivatePhoto() throws InterruptedException {
        me.vipUntil = System.currentTimeMillis() + 3_600_000L;
        me.diamonds = 30;
        AppHost.refreshMembership();
        receive(privatePhoto());
    }

    @Test
    public void aPrivatePhotosPromptClosesWhenTheChatIsRecreatedAsWhenThePhoneTurnsAndATapAsksAgain() throws Exception {
        aMemberWith30DiamondsIsSentAPrivatePhoto();
        ActivityController<NewsDetailActivity> controller = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("user", backend.accountByStringId(other.user.signature).user)).setup();
        promptFor(controller.get());

        controller.recreate();
        assertNull(AppHost.shown(controller.get().getSupportFragmentManager(), NewsDetailPrivatePictureDialog.class));
        View prompt = promptFor(controller.get());
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("20 diamonds"));
    }

    /** Taps the chat's first private photo until its prompt shows. */
    private static View promptFor(NewsDetailActivity chat) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() > 0);
        // a tap before the price has arrived asks for it again and does nothing else
        AppHost.until(() -> {
            if (AppHost.shown(chat.getSupportFragmentManager(), NewsDetailPrivatePictureDialog.class) == null) {
                list.getChildAt(0).findViewById(R.id.fl_private_picture).performClick();
            }
            return AppHost.shown(chat.getSupportFragmentManager(), NewsDetailPrivatePictureDialog.class) != null;
        });
        return AppHost.shown(chat.getSupportFragmentManager(), NewsDetailPrivatePictureDialog.class).requireView();
    }

    @Test
    public void aPrivatePhotoIsUnlockedAfterTheFirstPromptAndThenWithoutOneUntilTheDiamondsRunOut() throws Exception {
        aMemberWith30DiamondsIsSentAPrivatePhoto();
        receive(privatePhoto());
        NewsDetailActivity chat = openChat();
        RecyclerView list = chat.findViewById(R.id.rv_news_detail_list);
        AppHost.until(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertTrue(first.findViewById(R.id.iv_lock).isShown());

        View prompt = promptFor(chat);
        assertTrue(((TextView) prompt.findViewById(R.id.tv_content)).getText().toString().contains("20 diamonds"));
        prompt.findViewById(R.id.btn_confirm).performClick();
        AppHost.until(() -> last().getAttachment() instanceof UnlockPrivatePictureAttachment);
        assertEquals(10, me.diamonds);
        AppHost.until(() -> !list.getChildAt(0).findViewById(R.id.iv_lock).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.iv_lock).isShown());

        while (Shadows.shadowOf(chat).getNextStartedActivity() != null) {
            // the photo's viewer
        }
        list.getChildAt(1).findViewById(R.id.fl_private_picture).performClick();
        AppHost.until(() -> Shadows.shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(BuyDiamondActivity.class.getName(), Shadows.shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        assertEquals(10, me.diamonds);
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_lock).isShown());
    }
}
