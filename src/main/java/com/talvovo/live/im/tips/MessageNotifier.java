/*
 * Posts system notifications for IM messages carrying a NotifyAttachment. loadAvatarAndNotify
 * loads the attachment's avatar URL as an 81x81 bitmap, then builds the notification with or
 * without a large icon. Tapping it opens SplashActivity with a message list chosen by the
 * attachment's action. init must run first, since the context and NotificationManager it stores
 * are used by the other methods.
 */
package com.talvovo.live.im.tips;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvovo.baselib.utils.GlideHelper;
import com.talvovo.live.R;
import com.talvovo.live.im.custom_attachment.NotifyAttachment;
import com.talvovo.live.ui.splash.SplashActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Map;

public enum MessageNotifier {
    INSTANCE;

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Counter for PendingIntent request codes and notification ids; it advances once per
     * notification.
     */
    protected int notificationId = 789;

    /**
     * Builds a notification on Grace_Call_Channel, creating that channel with sound and vibration
     * on Android 8 and later; there the channel governs sound and vibration, and the defaults
     * flags matter only on earlier versions.
     */
    private NotificationCompat.Builder createBuilder(PendingIntent contentIntent,
                                                     String title, String content,
                                                     int icon, String ticker,
                                                     boolean playSound, boolean vibrate) {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("Grace_Call_Channel", "Grace_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Grace");
            notificationChannel.enableLights(true);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Grace_Call_Channel")
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentIntent(contentIntent)
                .setContentText(content);
        // Example: playSound and vibrate both true give DEFAULT_LIGHTS | DEFAULT_VIBRATE |
        // DEFAULT_SOUND; the only caller passes true for both.
        int defaults = NotificationCompat.DEFAULT_LIGHTS;
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (playSound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        return builder;
    }

    /**
     * Requires a NotifyAttachment. Action chat gives a fresh empty P2P message for the
     * attachment's sessionId marked read, main gives an empty list, and any other action,
     * including null, passes the original message.
     */
    private Intent createIntent(IMMessage message) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        NotifyAttachment attachment = (NotifyAttachment) message.getAttachment();
        ArrayList<IMMessage> notifyMessage = new ArrayList<>();
        if ("chat".equals(attachment.action)) {
            IMMessage msg = MessageBuilder.createEmptyMessage(attachment.sessionId,
                    SessionTypeEnum.P2P,
                    System.currentTimeMillis());
            msg.setStatus(MsgStatusEnum.read);
            notifyMessage.add(msg);
        } else if ("main".equals(attachment.action)) {
            // The list is still empty here, so the extra carries an empty list.
            notifyMessage.clear();
        } else {
            notifyMessage.add(message);
        }
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notifyMessage);
        return intent;
    }
    /**
     * 显示通知栏
     */
    private void showNotification(IMMessage message, Bitmap bitmap) {
        // 标题
        String title;
        // A pushTitle entry in the push payload takes precedence over the sender nickname; its
        // value is cast to String.
        Map<String, Object> map = message.getPushPayload();
        if(map != null && map.containsKey("pushTitle")) {
            title = (String) map.get("pushTitle");
        } else {
            title = message.getFromNick();
        }

        // A null or empty title becomes an empty string, so the builder and ticker get a non-null
        // value.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        // 内容
        String content = message.getPushContent() != null ? message.getPushContent() : "";
        // 点击通知后启动的intent
        Intent intent = createIntent(message);
        // 点击通知后启动intent对应的Pending Intent
        PendingIntent contentIntent;
        // The request code is the counter's value before the increment below.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // 创建状态栏通知
        int icon = R.drawable.logo;
        String tickerText = title;
        NotificationCompat.Builder builder = createBuilder(contentIntent, title, content, icon, tickerText, true, true);

        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);

        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }

        // 显示通知
        notificationId++;
        // Because the counter is bumped first, the first notification gets request code 789 but
        // notification id 790; each call uses a new id, so notifications accumulate rather than
        // replace one another.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Stores the context used for Glide, intents and the builder, and looks up
     * NotificationManager; notify is called without a null check, so this must run before any
     * notification.
     */
    public void init(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Casts the attachment, so only messages with a NotifyAttachment may be passed. A failed
     * avatar load still posts the notification, just without a large icon.
     */
    public void loadAvatarAndNotify(final IMMessage message) {
        NotifyAttachment attachment = (NotifyAttachment) message.getAttachment();
        GlideHelper.withContext(context).asBitmap()
                .load(attachment.avatarUrl).override(81, 81).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                showNotification(message, bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable error) {
                showNotification(message, null);
            }
        });
    }
}
