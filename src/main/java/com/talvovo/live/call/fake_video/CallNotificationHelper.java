/*
 * Builds the high-priority notification for an incoming call. buildNotification uses the given
 * intent as both the tap target and the full-screen target. It attaches a delete intent that
 * broadcasts ACTION_CALL_CANCELLED to CallBroadcastReceiver. Its base builder comes from
 * createBuilder, which also creates the call channel on API 26 and later.
 */
package com.talvovo.live.call.fake_video;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.talvovo.baselib.BaseApp;
import com.talvovo.live.R;
import com.talvovo.live.call.broadcast.CallBroadcastReceiver;
import com.talvovo.live.call.invited.CallInvitationManager;

public enum CallNotificationHelper {
    INSTANCE;

    /**
     * Builds an explicit broadcast carrying the ids the receiver needs to reject the call. Request
     * code 0 with FLAG_UPDATE_CURRENT means a newer cancel intent overwrites the extras of an
     * earlier one still pending. FLAG_ONE_SHOT lets it fire only once.
     */
    private PendingIntent createCancelIntent(String requestId, String fromAccountId, String channelId) {
        Intent intent = new Intent(BaseApp.getContext(), CallBroadcastReceiver.class);
        intent.setAction(CallBroadcastReceiver.ACTION_CALL_CANCELLED);
        intent.putExtra("invent_fromAccountId", fromAccountId);
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);

        PendingIntent mAlarmPendingIntent = null;
        // FLAG_IMMUTABLE exists only from API 23, so older devices get the same flags without it.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            mAlarmPendingIntent = PendingIntent.getBroadcast(BaseApp.getContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            mAlarmPendingIntent = PendingIntent.getBroadcast(BaseApp.getContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return mAlarmPendingIntent;
    }

    public Notification buildNotification(Intent intent,String fakeImId,final String fromAccountId,final String channelId) {
        String title = BaseApp.getContext().getString(R.string.call_notify_title);

        String message =  fakeImId+":"+ BaseApp.getContext().getString(R.string.call_notify_desc);
        String notifyText = fakeImId + " " + title;

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= 23) {
            // Because the request code 1126 is fixed, FLAG_UPDATE_CURRENT makes each new call
            // notification replace the extras of the previous activity intent.
            pendingIntent = PendingIntent.getActivity(BaseApp.getContext(), 1126, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(BaseApp.getContext(), 1126, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        NotificationCompat.Builder builder = createBuilder(pendingIntent, R.drawable.logo, title, message, notifyText, true, true);
          builder.setAutoCancel(true);
        builder.setCategory("call");

        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The same intent serves as the full-screen intent, so with maximum priority the system
        // may open the call screen directly.
        builder.setFullScreenIntent(pendingIntent, true);
        PendingIntent cancel = createCancelIntent(fakeImId, fromAccountId, channelId);
        builder.setDeleteIntent(cancel);

        // The custom call_v_notify layout replaces the standard content view, so the title and
        // text set in createBuilder may not show.
        builder.setContent(new RemoteViews(BaseApp.getContext().getPackageName(), R.layout.call_v_notify));

        return builder.build();
    }

    public NotificationCompat.Builder createBuilder(PendingIntent pendingIntent, int smallIcon, String title, String content, String ticker, boolean sound, boolean vibrate) {
        // On API 26+ the channel must exist before posting. It is created only if the invitation
        // manager already holds a NotificationManager.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("Grace_Call_Channel", "Grace_Msg_Channel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Grace");

            if (CallInvitationManager.getInstance().getNotificationManager() != null) {
                CallInvitationManager.getInstance().getNotificationManager().createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(BaseApp.getContext(), "Grace_Call_Channel");
        builder.setContentTitle(title).setTicker(ticker).setContentText(content).setContentIntent(pendingIntent).setSmallIcon(smallIcon)
        .setAutoCancel(true);
        // Lights are always on, and vibration and sound are added by flag; for example, both flags
        // true give LIGHTS | VIBRATE | SOUND. On API 26+ the channel's settings apply instead.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (vibrate) {
            defaults = Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(sound ? defaults | Notification.DEFAULT_SOUND : defaults);
        return builder;
    }
}
