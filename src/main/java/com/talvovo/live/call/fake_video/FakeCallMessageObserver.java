/*
 * Listens for incoming IM messages from the NIM SDK and routes two kinds of call attachment. A
 * CallCustomAttachment goes to CustomCallRouter with a channel type and a generated request id,
 * and a CallCancelAttachment goes to FakeVideoLauncher. The tracked activity state inherited from
 * ActivityTracker decides whether a batch is dropped: while the app is in the foreground and a
 * listed call, purchase or payment screen is in front, nothing is routed. observeMessages switches
 * the SDK observer and the EventBus subscription on or off together, and IMMessage events posted
 * to the bus go through the same routing as SDK batches.
 */
package com.talvovo.live.call.fake_video;

import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.im.tips.ActivityTracker;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.talvovo.live.ui.call_cover.CallVCoverActivity;
import com.talvovo.live.ui.call_cover.FakeVideoLauncher;
import com.talvovo.live.ui.call_fake.CallVFakeActivity;
import com.talvovo.live.ui.call_fake.CustomCallRouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.paytm.pgsdk.AioMatchUserActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import app.chat.MediaType2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class FakeCallMessageObserver extends ActivityTracker {

    /**
     * Held in one field so that observeMessages(true) and observeMessages(false) pass the same
     * object to the SDK.
     */
    private final Observer<List<IMMessage>> messageObserver = this::onMessagesReceived;

    private void onMessagesReceived(List<IMMessage> messages) {
        // A null or empty batch does nothing.
        if (messages == null || messages.isEmpty()) return;

        // With no tracked activity nothing is routed, even while in the background.
        if (currentActivity == null) return;

        // Bỏ qua các activity đang mở (trừ khi app ở background)
        if (!inBackground) {
            // Classes are compared exactly, so a subclass of a listed activity is not suppressed.
            // A match drops the whole batch, cancel attachments included.
            for (Class<?> clazz : suppressedActivities) {
                if (clazz == currentActivity.getClass()) return;
            }
        }

        for (IMMessage message : messages) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof CallCustomAttachment) {
                CallCustomAttachment callAttachment = (CallCustomAttachment) attachment;
                String fromAccountId = message.getFromAccount();
                // Only a mediaType equal to the VIDEO type maps to the video channel value; any
                // other value, including an unknown one, becomes audio.
                int channelType = callAttachment.mediaType == MediaType2.VIDEO.getType() ? ChannelType.VIDEO.getValue() : ChannelType.AUDIO.getValue();
                // The addition happens before the string concatenation, so millis 5000 plus random
                // 42 gives "5042" rather than "500042". Two calls close in time can produce the
                // same id.
                String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "";

                CustomCallRouter.INSTANCE.onCustomCallReceived(message, callAttachment.fakeId, fromAccountId, String.valueOf(channelType), requestId);

            } else if (attachment instanceof CallCancelAttachment) {
                // Cancel attachments use the same request id scheme and carry no channel type.
                FakeVideoLauncher.INSTANCE.handleCustomCall(message, message.getFromAccount(),
                        System.currentTimeMillis() + new Random().nextInt(1000) + "");
            }
        }
    }

    /**
     * While one of these screens is in front and the app is in the foreground, incoming call and
     * cancel attachments are ignored.
     */
    @Override
    protected void registerSuppressedActivities() {
        suppressedActivities.add(CallVFakeActivity.class);
        suppressedActivities.add(CallVCoverActivity.class);
        suppressedActivities.add(CallVActivity.class);
        suppressedActivities.add(CallAActivity.class);
        suppressedActivities.add(BuyMemberShipActivity.class);
        suppressedActivities.add(BuyDiamondActivity.class);
        suppressedActivities.add(BuyWebActivity.class);
        suppressedActivities.add(BuyTypeActivity.class);
        suppressedActivities.add(PaytmPGActivity.class);
        suppressedActivities.add(AioMatchUserActivity.class);
    }

    /**
     * A call message that a launcher handed back to the bus while another call was on is routed
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageHandedBack(IMMessage message) {
        // Wrapping the message as a one-element list runs it through the same null and suppression
        // checks as SDK batches.
        onMessagesReceived(Collections.singletonList(message));
    }

    /**
     * true registers the observer with the SDK and false unregisters the same instance; the bus
     * hands back messages meanwhile.
     */
    public void observeMessages(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(messageObserver, observe);
        // The bus is touched only when its state differs, because EventBus throws if the same
        // subscriber is registered twice.
        if (observe != EventBus.getDefault().isRegistered(this)) {
            if (observe) {
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * The holder class is loaded on first use, so the JVM creates the instance once and lazily.
     */
    public static FakeCallMessageObserver getInstance() {
        return FakeCallMessageObserver.InstanceHolder.getInstance();
    }

    private FakeCallMessageObserver() {
    }

    private static class InstanceHolder {
        private static final FakeCallMessageObserver instance = new FakeCallMessageObserver();

        static FakeCallMessageObserver getInstance() {
            return instance;
        }
    }

}
