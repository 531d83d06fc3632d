/*
 * Reacts to incoming IM messages. Each batch is first broadcast on EventBus for the call screen;
 * then, unless a suppressed activity is in front, each message other than call and call-cancel
 * attachments becomes an alert. Server notices go to MessageNotifier. Other messages get the
 * sender's UserBean and an avatar file, after which a background app posts a custom system
 * notification, and a foreground app vibrates, rings and, for non-members outside a 15-second
 * cooldown, overlays a tip on the current activity. It also retries IM login whenever an activity
 * is created while logged out.
 */
package com.talvovo.live.im.tips;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.utils.GlideHelper;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.databinding.ImMsgTipsBinding;
import com.talvovo.live.im.MessageFormatter;
import com.talvovo.live.im.UserInfoCache;
import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.im.custom_attachment.NotifyAttachment;

import event.CallMsgEvent;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.talvovo.live.ui.call_cover.CallVCoverActivity;
import com.talvovo.live.ui.call_fake.CallVFakeActivity;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.ui.splash.SplashActivity;
import com.talvovo.live.util.MembershipManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.paytm.pgsdk.AioMatchUserActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import app.session.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Single app-wide instance obtained through getInstance; both registering it with the Application
 * and calling observeMessages(true) are needed for alerts to appear.
 */
public class ImTipsController extends ActivityTracker {

    private NotificationManager notificationManager;
    private final Observer<List<IMMessage>> messageObserver;
    /**
     * Bound to the main looper so delayed tip hides and ringtone stops run on the UI thread.
     */
    private Handler handler;

    /**
     * Minimum gap of 15,000 ms between in-app tip views; it does not throttle the vibration and
     * ringtone from alertUser.
     */
    private final int cooldownMillis = 15_000;
    /**
     * Zero lets the first tip pass the cooldown, since the current time is far more than 15
     * seconds after the epoch.
     */
    private long lastShownTime = 0L;

    /**
     * Static counter used for system notification ids and PendingIntent request codes. It advances
     * each time a system notification is built.
     */
    private static int notifyId = 4567;

    /**
     * Matching elsewhere is by exact class equality, so subclasses of these activities are not
     * suppressed.
     */
    @Override
    protected void registerSuppressedActivities() {
        suppressedActivities.add(CallVFakeActivity.class);
        suppressedActivities.add(CallVCoverActivity.class);
        suppressedActivities.add(CallVActivity.class);
        suppressedActivities.add(CallAActivity.class);
        suppressedActivities.add(NewsDetailActivity.class);

        suppressedActivities.add(BuyMemberShipActivity.class);
        suppressedActivities.add(BuyDiamondActivity.class);
        suppressedActivities.add(BuyWebActivity.class);
        suppressedActivities.add(BuyTypeActivity.class);

        suppressedActivities.add(PaytmPGActivity.class);
        suppressedActivities.add(AioMatchUserActivity.class);
    }

    /**
     * On every activity creation, if the IM client reports UNLOGIN and the session holds a
     * non-empty id and token, a login is started again; nothing waits for its result.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        if(NIMClient.getStatus() == StatusCode.UNLOGIN) {
            String imId = UserSession.getInstance().getImId();
            String imToken = UserSession.getInstance().getImToken();
            if(!TextUtils.isEmpty(imId) && !TextUtils.isEmpty(imToken)) {
                NIMClient.getService(AuthService.class).login(new LoginInfo(imId, imToken));
            }
        }
    }

    /**
     * Private so only SingletonHolder creates it; messageObserver is built once so registering and
     * unregistering use the same object.
     */
    private ImTipsController() {
        this.messageObserver = this::onMessagesReceived;
        this.handler = new Handler(Looper.getMainLooper());
        this.notificationManager = (NotificationManager) BaseApp.getApp()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Exceptions are swallowed so the delayed hide cannot crash when the view or its parent is no
     * longer usable.
     */
    private static void hideTipView(ImMsgTipsBinding imMsgTipsBinding, FrameLayout frameLayout) {
        try {
            imMsgTipsBinding.getRoot().setVisibility(View.GONE);
            frameLayout.removeView(imMsgTipsBinding.getRoot());
        } catch (Exception ignored) {
        }
    }

    /**
     * Vibrates and plays the notification ringtone unless there is no live current activity or it
     * is one of the suppressed classes.
     */
    private void alertUser() {
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return;
        }
        for (Class<?> clz : suppressedActivities) {
            if (clz == currentActivity.getClass()) {
                return;
            }
        }
        AlertPlayer.INSTANCE.vibrate();
        AlertPlayer.INSTANCE.playRingtone();
    }

    /**
     * Requires a non-null currentActivity, which callers check just before. The tip is inflated
     * without attaching, then added on top of the content frame and hidden 4999 ms later.
     */
    private void showInAppTipView(UserBean userBean, File avatar, IMMessage message) {
        FrameLayout rootView = currentActivity.findViewById(android.R.id.content);
        final ImMsgTipsBinding imMsgTipsBinding =
                ImMsgTipsBinding.inflate(LayoutInflater.from(currentActivity), rootView, false);

        ImageLoader.INSTANCE.loadFileWithPlaceholders(imMsgTipsBinding.ivAvatar.getContext(), avatar,
                imMsgTipsBinding.ivAvatar,
                R.drawable.img_avatar_placeholder,
                R.drawable.img_avatar_placeholder);

        imMsgTipsBinding.tvNickname.setText(userBean.nickName);

        imMsgTipsBinding.tvDesc.setText(
                MessageFormatter.INSTANCE.format(
                        message.getContent(),
                        message.getMsgType(),
                        message.getAttachment()
                )
        );

        // Tapping the tip opens the chat intent and removes the view; the scheduled delayed hide
        // still runs afterwards.
        imMsgTipsBinding.getRoot().setOnClickListener((view) -> onTipClicked(message, rootView, imMsgTipsBinding, view));

        rootView.addView(imMsgTipsBinding.getRoot());

        // The lambda captures this rootView, so the hide targets the frame the tip was added to
        // even if currentActivity has changed since.
        handler.postDelayed(() -> hideTipView(imMsgTipsBinding, rootView), 4999);
    }

    /**
     * Example: lastShownTime 10,000 and now 24,000 gives 14,000, below 15,000, so the cooldown has
     * not elapsed; at 25,000 it has.
     */
    private boolean isCooldownElapsed() {
        return System.currentTimeMillis() - lastShownTime >= cooldownMillis;
    }

    /**
     * Builds a message notification with a custom RemoteViews layout and posts it only after the
     * avatar bitmap loads; if the load never succeeds, nothing is posted or played.
     */
    private void showSystemNotification(@NonNull UserBean userBean,
                                        @NonNull File avatarFile,
                                        @NonNull IMMessage message) {
        Intent intent = createChatIntent(message);
        // Post-increment: the first notification uses 4567 as both PendingIntent request code and
        // notification id, the next 4568, so earlier notifications are not replaced.
        final int currentNotifyId = ImTipsController.notifyId++;
        PendingIntent pendingIntent;
        // From API 23 the intent is marked immutable; Android 12 and later reject a PendingIntent
        // created without a mutability flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(BaseApp.getApp(), currentNotifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(BaseApp.getApp(), currentNotifyId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String title = userBean.nickName;
        String text = MessageFormatter.INSTANCE.format(
                message.getContent(),
                message.getMsgType(),
                message.getAttachment()
        );
        int icon = R.drawable.logo;
        String tickerText = userBean.nickName;

        NotificationCompat.Builder builder = createChannelBuilder(pendingIntent, title, text, icon, tickerText);

        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setAutoCancel(true);

        // Reads the theme's colorBackground, falling back to black, to choose between the two
        // layouts below.
        TypedArray typedArray = BaseApp.getApp().getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.colorBackground
        });
        int color = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();
        // Example: a white background (255,255,255) is about 441.7 from black, so
        // im_msg_tips_black is used; a background of (48,48,48) is about 83.1 away, below 180, so
        // im_msg_tips_white is used.
        boolean similar = isColorSimilar(Color.BLACK, color);
        int layout = similar ? R.layout.im_msg_tips_white : R.layout.im_msg_tips_black;
        RemoteViews remoteViews = new RemoteViews(BaseApp.getApp().getPackageName(), layout);
        remoteViews.setTextViewText(R.id.tv_nickname, title);
        remoteViews.setTextViewText(R.id.tv_desc, text);

        // The notification is posted only inside the onResourceReady override. onLoadCleared
        // posts nothing.
        GlideHelper.withContext(BaseApp.getApp()).asBitmap()
                .load(avatarFile)
                .apply(new RequestOptions()
                        .transform(
                                new CenterCrop(),
                                new CircleCrop()
                        )
                )
                .override(81, 81)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The circular 81x81 avatar goes into the custom view, which becomes the
                        // notification's collapsed content.
                        remoteViews.setImageViewBitmap(R.id.iv_avatar, resource);
                        builder.setContent(remoteViews);
                        Notification notification = builder.build();
                        if (notificationManager != null) {
                            notificationManager.notify(currentNotifyId, notification);
                        }
                        AlertPlayer.INSTANCE.vibrate();
                        AlertPlayer.INSTANCE.playRingtone();
                        // The ringtone is stopped after one second, so this alert sound lasts at
                        // most that long.
                        handler.postDelayed(AlertPlayer.INSTANCE::stopRingtone, 1000);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * Forces both colours opaque, then compares their Euclidean RGB distance with 180, so alpha
     * never affects the result.
     */
    private boolean isColorSimilar(int c1, int c2) {
        c1 |= Color.BLACK;
        c2 |= Color.BLACK;
        int dr = Color.red(c1) - Color.red(c2);
        int dg = Color.green(c1) - Color.green(c2);
        int db = Color.blue(c1) - Color.blue(c2);
        return Math.sqrt(dr * dr + dg * dg + db * db) < 180.0;
    }

    private NotificationCompat.Builder createChannelBuilder(PendingIntent contentIntent,
                                                     String title,
                                                     String content,
                                                     int icon,
                                                     String ticker) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not change its importance or sound
            // on Android, so the settings of whichever class first creates Grace_Call_Channel stay
            // in effect; MessageNotifier uses the same id with sound and vibration set.
            NotificationChannel notificationChannel = new NotificationChannel("Grace_Call_Channel", "Grace_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setDescription("Grace");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        return new NotificationCompat.Builder(BaseApp.getApp(), "Grace_Call_Channel")
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setTicker(ticker);
    }

    /**
     * Opens SplashActivity with a one-element message list under the NetEase notify-content extra
     * key; SINGLE_TOP reuses a splash activity already on top.
     */
    private Intent createChatIntent(IMMessage message) {
        Intent intent = new Intent(BaseApp.getApp(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ArrayList<IMMessage> notifyMessage = new ArrayList<>();
        notifyMessage.add(message);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notifyMessage);
        return intent;
    }

    /**
     * Alerts immediately, then decides on the tip view asynchronously after a membership refresh.
     */
    private void showInAppTipIfIdle(UserBean userBean, File avatarFile, IMMessage message) {
        // Notify user of new incoming message immediately
        alertUser();

        // Early exit skips the membership request when a tip was shown recently.
        if (!isCooldownElapsed()) {
            return;
        }

        MembershipManager.INSTANCE.refreshMembership(null, new MembershipManager.MembershipCallback() {
            @Override
            public void onMembershipResult(boolean isMember) {
                if (isMember) {
                    return;
                }

                long now = System.currentTimeMillis();
                // Rechecked because time passes during the refresh and another callback may have
                // shown a tip meanwhile.
                if (now - lastShownTime < cooldownMillis) {
                    return;
                }

                // The activity may have changed or been destroyed while membership was refreshing,
                // so liveness and suppression are checked again.
                if (currentActivity == null || currentActivity.isDestroyed()) {
                    return;
                }
                for (Class<?> clz : suppressedActivities) {
                    if (clz == currentActivity.getClass()) {
                        return;
                    }
                }
                showInAppTipView(userBean, avatarFile, message);
                // Updated only after a tip is actually shown, so skipped cases do not start a
                // cooldown.
                lastShownTime = now;
            }

            // A failed membership refresh shows no tip.
            @Override
            public void onError() { }
        });
    }

    /**
     * Does nothing for a null UserBean. The model loaded as a file is userBean.mobile as it
     * stands; inBackground is read when the load finishes, not when the message arrived.
     */
    private void loadAvatarForMessage(@NonNull IMMessage message, UserBean userBean) {
        if (userBean != null) {
            GlideHelper.withContext(BaseApp.getApp()).asFile()
                    .load(userBean.mobile)
                    .override(81, 81)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            if (inBackground) {
                                showSystemNotification(userBean, resource, message);
                            } else {
                                showInAppTipIfIdle(userBean, resource, message);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Handler for each received batch; a null or empty batch is ignored.
     */
    private void onMessagesReceived(List<IMMessage> imMessages) {
        if (imMessages == null || imMessages.isEmpty()) {
            return;
        }

        // The call screen shows the texts its peer sends during the call.
        for (IMMessage message : imMessages) {
            EventBus.getDefault().post(new CallMsgEvent(message));
        }

        // The suppression check applies only in the foreground with a current activity; in the
        // background every batch goes on to notification.
        if (currentActivity != null && !inBackground) {
            for (Class<?> clz : suppressedActivities) {
                if (clz == currentActivity.getClass()) {
                    return;
                }
            }
        }

        for (IMMessage message : imMessages) {
            MsgAttachment attachment = message.getAttachment();
            // Call invitations and cancellations produce no message alert here.
            if (attachment instanceof CallCustomAttachment ||
                    attachment instanceof CallCancelAttachment) {
                continue;
            }
            // A server notice posts its own notification.
            if (attachment instanceof NotifyAttachment) {
                MessageNotifier.INSTANCE.loadAvatarAndNotify(message);
                continue;
            }

            // Each remaining message is handled independently; user info and avatar load
            // asynchronously, so alerts can finish out of order.
            UserInfoCache.INSTANCE.getUserInfo(
                    message.getSessionId(),
                    userBean -> loadAvatarForMessage(message, userBean)
            );
        }
    }

    /**
     * Unlike hideTipView, this only removes the view from its frame, ignoring any exception.
     */
    private static void hideTipViewStatic(FrameLayout frameLayout, ImMsgTipsBinding imMsgTipsBinding) {
        try {
            frameLayout.removeView(imMsgTipsBinding.getRoot());
        } catch (Exception ignored) {
        }
    }

    /**
     * Starts the chat intent from the application context, which is why createChatIntent sets
     * FLAG_ACTIVITY_NEW_TASK, then removes the tip on a later main-loop turn.
     */
    private void onTipClicked(IMMessage message, FrameLayout rootView, ImMsgTipsBinding imMsgTipsBinding, View view) {
        Context context = BaseApp.getApp();
        context.startActivity(createChatIntent(message));
        handler.post(() -> hideTipViewStatic(rootView, imMsgTipsBinding));
    }

    /**
     * The holder class is initialized by the JVM on the first call, which creates the single
     * instance lazily.
     */
    public static ImTipsController getInstance() {
        return SingletonHolder.getInstance();
    }

    private static class SingletonHolder {
        private static final ImTipsController instance = new ImTipsController();

        static ImTipsController getInstance() {
            return instance;
        }
    }

    /**
     * Pass true to start receiving messages and false to stop; both use the same stored observer.
     */
    public void observeMessages(boolean register) {
        NIMClient.getService(
                MsgServiceObserve.class
        ).observeReceiveMessage(
                this.messageObserver,
                register
        );
    }
}
