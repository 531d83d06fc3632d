/*
 * Builds the incoming-call notification and the intents for a signalling invitation.
 * notifyInvitation gets the call-screen intent from createCallIntent and wraps it as both the
 * content and the full-screen PendingIntent. It builds the notification through buildNotification,
 * which registers a high-importance channel on Android 8 and later, and attaches a delete intent
 * that broadcasts a cancellation to CallBroadcastReceiver. The result is kept in the enum
 * singleton's one field for the caller to post, and each invitation overwrites it.
 */
package com.talvovo.live.call.invited;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.talvovo.live.R;
import com.talvovo.live.call.broadcast.CallBroadcastReceiver;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import call.model.CallInfo;

public enum InvitedNotifier {

    INSTANCE;

    /**
     * Null until notifyInvitation first runs, then replaced on each call.
     */
    private Notification notification;

    public Intent notifyInvitation(Context context, NotificationManager notificationManager,
                             int notifyId, InvitedEvent invitedEvent) {
        Intent fullScreenIntent = createCallIntent(context, invitedEvent);
        PendingIntent fullScreenPendingIntent;
        // A null intent gives a notification with no tap action and no full-screen launch.
        if (fullScreenIntent == null) {
            fullScreenPendingIntent = null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from Android 6. Reusing notifyId as the request code with
            // FLAG_UPDATE_CURRENT updates the extras of the existing PendingIntent instead of
            // creating another.
            fullScreenPendingIntent = PendingIntent.getActivity(context, notifyId,
                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        } else {
            fullScreenPendingIntent = PendingIntent.getActivity(context, notifyId,
                    fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        String title = context.getString(R.string.call_notify_title);

        // The title also serves as the ticker text; sound and vibration are both on.
        NotificationCompat.Builder builder = buildNotification(context, notificationManager,
                fullScreenPendingIntent, R.drawable.logo,
                title, context.getString(R.string.call_notify_desc), title,
                true, true);

        builder.setFullScreenIntent(fullScreenPendingIntent, true);
        // "call" is the value of Notification.CATEGORY_CALL.
        builder.setCategory("call");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        PendingIntent cancelIntent = createCancelIntent(context, invitedEvent);
        // May be null when the custom info can't be parsed; then dismissing the notification sends
        // no broadcast.
        builder.setDeleteIntent(cancelIntent);

        // One RemoteViews serves both the normal and the heads-up content, replacing the standard
        // title and text layout.
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.call_v_notify);
        builder.setContent(mRemoteViews);

        builder.setCustomHeadsUpContentView(mRemoteViews);
        notification = builder.build();

        return fullScreenIntent;
    }

    private PendingIntent createCancelIntent(Context context, InvitedEvent invitedEvent) {
        // Without parsed custom info no cancel broadcast is built.
        CallInfo callInfo = CallInfo.fromJson(invitedEvent.getCustomInfo());
        if (callInfo != null) {
            Intent actionIntent = new Intent(context, CallBroadcastReceiver.class);
            actionIntent.setAction("app_call_cancelled");
            actionIntent.putExtra("invent_requestId", invitedEvent.getRequestId());
            actionIntent.putExtra("invent_channelId", invitedEvent.getChannelBaseInfo().getChannelId());
            actionIntent.putExtra("invent_fromAccountId", invitedEvent.getFromAccountId());
            actionIntent.putExtra("fake_imid_invented", callInfo.accountId);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every cancel broadcast uses request code 0, so FLAG_UPDATE_CURRENT rewrites the
                // single shared PendingIntent with the latest invitation's extras.
                return PendingIntent.getBroadcast(context, 0,
                        actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                return PendingIntent.getBroadcast(context, 0,
                        actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

        }
        return null;
    }

    private NotificationCompat.Builder buildNotification(Context context, NotificationManager notificationManager,
                                                         PendingIntent pendingIntent, int smallIcon, String title,
                                                         String contentText, String timeText, boolean playSound,
                                                         boolean vibrate) {
        // Example: with vibrate and playSound both true, defaults becomes lights, vibrate and
        // sound.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to the builder below. Creating a channel that
            // already exists keeps its importance and updates only its name and description.
            String CHANNEL_ID = "Grace_Call_Channel";
            String CHANNEL_NAME = "Grace_Msg_Channel";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Grace");
            // 注册通道
            if (notificationManager != null) {
                // With a null manager the channel is not registered here.
                notificationManager.createNotificationChannel(channel);
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, "Grace_Call_Channel");
        builder.setContentTitle(title)
                .setTicker(timeText)
                .setContentText(contentText)
                .setSmallIcon(smallIcon)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (vibrate) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(playSound ? defaults | Notification.DEFAULT_SOUND : defaults);
        return builder;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Builds the intent that opens the call screen for an invitation,
     * or null if the custom info can't be read or the channel is neither video nor audio.
     */
    public Intent createCallIntent(Context context, InvitedEvent invitedEvent) {
        // Same parse as the cancel intent; an unreadable custom info yields null.
        CallInfo callInfo = CallInfo.fromJson(invitedEvent.getCustomInfo());
        if (callInfo != null) {
            Intent intent = new Intent();

            // Video opens CallVActivity and audio opens CallAActivity; any other channel type
            // returns null, so no screen opens.
            if (invitedEvent.getChannelBaseInfo().getType() == ChannelType.VIDEO) {
                // video invited
                intent.setClass(context, CallVActivity.class);
            } else if (invitedEvent.getChannelBaseInfo().getType() == ChannelType.AUDIO) {
                // audio invited
                intent.setClass(context, CallAActivity.class);
            } else {
                return null;
            }
            // NEW_TASK is needed to start from an application context; CLEAR_TASK replaces
            // whatever the task held.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            intent.putExtra("received_invented_call", true);
            intent.putExtra("fake_imid_invented", callInfo.accountId);
            intent.putExtra("rtc_channel_name", callInfo.channelName);

            // Carries the same request, from-account and channel ids as the cancel broadcast, so
            // both refer to the same invitation.
            intent.putExtra("invent_requestId", invitedEvent.getRequestId());
            intent.putExtra("invent_fromAccountId", invitedEvent.getFromAccountId());
            intent.putExtra("invent_channelId", invitedEvent.getChannelBaseInfo().getChannelId());
            return intent;
        }
        return null;
    }
}
