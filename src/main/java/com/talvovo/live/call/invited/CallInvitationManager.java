/*
 * Turns incoming signalling invitations into either a started call screen or, on Android 10 and
 * later with the app in the background, a high-priority notification with a ringtone plus an
 * attempt to bring the app's task forward. startListening must run first: it fetches the
 * NotificationManager that dismissNotification and the notification path use, and it registers
 * roomListener with CallManager. Every call-ending event removes the notification and stops the
 * ring. Tracked activity state from ActivityTracker drops invitations while a purchase or payment
 * screen is in front.
 */
package com.talvovo.live.call.invited;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.talvovo.baselib.BaseApp;
import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.im.tips.ActivityTracker;
import com.talvovo.live.ui.buy.BuyWebActivity;
import com.talvovo.live.ui.buy.buy_type.BuyTypeActivity;
import com.talvovo.live.ui.call.BaseCallFrameActivity;
import com.talvovo.live.util.Analytics;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.paytm.pgsdk.AioMatchUserActivity;
import com.paytm.pgsdk.PaytmPGActivity;

import call.listener.CallEventAdapter;

import java.util.List;

public class CallInvitationManager extends ActivityTracker {

    /**
     * Tag passed to Analytics for each listener event.
     */
    private static final String logTag = "CallInvitedUtil";

    public static CallInvitationManager getInstance() {
        return CallInvitationManager.InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static final CallInvitationManager instance = new CallInvitationManager();

        static CallInvitationManager getInstance() {
            return CallInvitationManager.InstanceHolder.instance;
        }
    }

    private Context appContext;
    private boolean launchOnInvite;
    /**
     * The same id is used to post and to cancel, so dismissNotification removes exactly the
     * invitation notification.
     */
    public static final int NOTIFICATION_ID = 1126;

    private CallInvitationManager() {
        appContext = BaseApp.getContext();
    }

    @Override
    protected void registerSuppressedActivities() {
        // Only purchase and payment screens are listed here; call screens are not, so invitations
        // still arrive during a call screen.
        suppressedActivities.add(BuyWebActivity.class);
        suppressedActivities.add(BuyTypeActivity.class);
        suppressedActivities.add(PaytmPGActivity.class);
        suppressedActivities.add(AioMatchUserActivity.class);
    }

    private NotificationManager notificationManager;

    /**
     * The check looks at the notifier's last built notification, not whether it is still shown.
     * notificationManager is set only by startListening, so that must have run.
     */
    public void dismissNotification() {
        if (InvitedNotifier.INSTANCE.getNotification() != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public void startListening() {
        notificationManager = (NotificationManager) BaseApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        CallManager.INSTANCE.addCallListener(roomListener);
    }

    /**
     * Every call-ending event stops the ringtone and removes the notification; a join result does so
     * only when needFinish is set.
     */
    private final CallEventAdapter roomListener = new CallEventAdapter() {

        @Override
        public void onCallStateChanged(int res) {
            // Runs for any res value.
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onDisconnect res:" + res);
            dismissNotification();
            CallSoundManager.INSTANCE.stop();
        }

        @Override
        public void onJoinResult(int code, String desc, boolean needFinish) {
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onError needFinish:" + needFinish);
            // When needFinish is false the ring and notification stay.
            if (needFinish) {
                dismissNotification();
                CallSoundManager.INSTANCE.stop();
            }
        }

        @Override
        public void onChannelJoined(String userId) {
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onCancelByUserId userId:" + userId);
            dismissNotification();
            CallSoundManager.INSTANCE.stop();
        }

        @Override
        public void onCallEnded() {
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onCallEnded");
            dismissNotification();
            CallSoundManager.INSTANCE.stop();
        }

        @Override
        public void onAudioState(int uid) {
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onUserLeave accountId:" + uid);
            dismissNotification();
            CallSoundManager.INSTANCE.stop();
        }

        @Override
        public void onInvited(final InvitedEvent invitedEvent) {
            Analytics.INSTANCE.reportLog(logTag, "roomListener", "onInvited invitedEvent:" + invitedEvent.toString());

            // Suppression is checked only in the foreground; in the background every invitation
            // goes on.
            if (currentActivity != null && !AppForegroundWatcherCompat.isBackground()) {
                for (Class<?> clazz : suppressedActivities) {
                    if (clazz == currentActivity.getClass()) {
                        return;
                    }
                }
            }

            // From Android 10 the platform limits activity starts from the background, so this
            // path posts a full-screen notification. Otherwise the call screen is started
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                // Builds and stores the notification and returns the call intent, which is null
                // when the custom info can't be read or the channel type is unsupported.
                Intent intent = InvitedNotifier.INSTANCE.notifyInvitation(appContext,
                        notificationManagerOf(CallInvitationManager.this),
                        NOTIFICATION_ID, invitedEvent);
                CallSoundManager.INSTANCE.startRing();

                // Posts the notification just rebuilt by notifyInvitation under the shared id.
                notificationManagerOf(CallInvitationManager.this).notify(NOTIFICATION_ID, InvitedNotifier.INSTANCE.getNotification());
                try {
                    // inBackground is the tracker's own flag, separate from the SDK foreground
                    // watcher used above.
                    if (inBackground) {
                        // bring the app's task to the front
                        ActivityManager activityManager = (ActivityManager) contextOf(CallInvitationManager.this).getSystemService(Context.ACTIVITY_SERVICE);
                        if (activityManager != null) {
                            // The first task whose base activity belongs to this package is moved
                            // to the front, with home behind it, and the loop stops there.
                            List<ActivityManager.RunningTaskInfo> lists = activityManager.getRunningTasks(Integer.MAX_VALUE);
                            if (lists != null && !lists.isEmpty()) {
                                for (ActivityManager.RunningTaskInfo info : lists) {
                                    if (info.baseActivity != null && TextUtils.equals(contextOf(CallInvitationManager.this).getPackageName(), info.baseActivity.getPackageName())) {
                                        activityManager.moveTaskToFront(info.id, ActivityManager.MOVE_TASK_WITH_HOME);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    // Any exception from the task move or the start is printed, and the
                    // notification and ring stay in place.
                    if (intent != null) {
                        contextOf(CallInvitationManager.this).startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // This path posts no notification and starts no ring; a null intent means nothing
                // opens.
                Intent intent = InvitedNotifier.INSTANCE.createCallIntent(appContext, invitedEvent);
                if (intent != null) {
                    appContext.startActivity(intent);
                }
            }
        }
    };

    /**
     * Static accessors used by the anonymous listener to reach the outer instance's fields.
     */
    static Context contextOf(CallInvitationManager callInvitationManager) {
        return callInvitationManager.appContext;
    }

    static NotificationManager notificationManagerOf(CallInvitationManager callInvitationManager) {
        return callInvitationManager.notificationManager;
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * The flag is only stored and returned here.
     */
    public boolean isLaunchOnInvite() {
        return launchOnInvite;
    }

    public void setLaunchOnInvite(boolean launchOnInvite) {
        this.launchOnInvite = launchOnInvite;
    }

    /** True while a call screen is in front, so another incoming call shows no notification. */
    public boolean isBusy() {
        // instanceof is false when no activity is tracked.
        return currentActivity instanceof BaseCallFrameActivity;
    }
}
