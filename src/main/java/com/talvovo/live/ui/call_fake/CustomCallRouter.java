package com.talvovo.live.ui.call_fake;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.api.ApiService;
import event.CallOverByCIDEvent;
import app.session.UserSession;

import com.talvovo.baselib.BaseApp;
import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.bean.UserInfoByIMIdRequest;
import com.talvovo.live.call.fake_video.CallNotificationHelper;
import com.talvovo.live.call.fake_video.VideoDownloader;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.im.custom_attachment.CallCustomAttachment;
import com.talvovo.live.ui.call.CallAActivity;
import com.talvovo.live.ui.call.CallVActivity;
import com.talvovo.live.ui.news_detail.voice.NewsVoiceConfig;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Single instance that turns a custom call message into an incoming call page.
 */
public enum CustomCallRouter {
    INSTANCE;

    private final Timer timer = new Timer(true);


    private void handleCustomCall(IMMessage message, String fromAccountId, String type, String channelId) {
        CallCustomAttachment attachment = (CallCustomAttachment) message.getAttachment();
        // A video URL in the attachment selects the fake video page; otherwise the audio or video
        // call page is used.
        boolean videoFlag = !TextUtils.isEmpty(attachment.videoUrl);
        // While NewsVoiceConfig.enabled is false, the message is handed back to the bus via post
        // after 1000 ms instead of opening a page.
        if (!NewsVoiceConfig.enabled) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(message);
                }
            }, 1000L);
            return;
        }
        Intent intent = new Intent();
        // 跳转活动的时候，如果未设置该标志位，会因为无法找到活动所处的栈而出错，而设置了new_task标志位，系统会为活动创建一个新栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("strategy", true);
        intent.putExtra("received_invented_call", true);
        intent.putExtra("invent_fromAccountId", fromAccountId);
        // The request id is the current time in ms plus 0 to 999, e.g. 5000 + 42 gives
        // "5042custom_call".
        long id = System.currentTimeMillis() + new Random().nextInt(1000);
        String requestId = id + "custom_call";
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);
        //语音视频
        if (!videoFlag) {
            // The audio page opens only when type equals the AUDIO channel value as a string; any
            // other type opens the video page.
            intent.setClass(BaseApp.getInstance(), TextUtils.equals(String.valueOf(ChannelType.AUDIO.getValue()), type) ? CallAActivity.class : CallVActivity.class);
        } else {
            intent.setClass(BaseApp.getInstance(), CallVFakeActivity.class);
        }


        if (videoFlag) {
            //视频假来电
            if (TextUtils.equals(String.valueOf(ChannelType.VIDEO.getValue()), type)) {
                // Captured before the request, so the callback can drop the call if a different
                // user is logged in by the time it returns.
                String mD = UserSession.getInstance().getUser().mood;
                fetchUserInfo(intent1 -> {
                    if (!TextUtils.equals(mD, UserSession.getInstance().getImId())) {
                        return;
                    }
                    // Checked again because another call may have cleared the flag while the user
                    // info and video were loading.
                    if (!NewsVoiceConfig.enabled) {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(message);
                            }
                        }, 1000L);
                        return;
                    }
                    // Cleared before launching, so messages arriving meanwhile take the retry
                    // path.
                    NewsVoiceConfig.enabled = false;
                    // From API 29, starting activities from the background is restricted. A call
                    // notification built from the same intent is therefore posted first, unless
                    // isLaunchOnInvite, and startActivity is still tried.
                    if (Build.VERSION.SDK_INT >= 29 && AppForegroundWatcherCompat.isBackground()) {
                        if (!CallInvitationManager.getInstance().isLaunchOnInvite()) {
                            // intent1 is the same Intent object, now carrying the user, video and
                            // duration extras.
                            Notification callNotification = CallNotificationHelper.INSTANCE.buildNotification(intent1, requestId, fromAccountId, channelId);
                            if (CallInvitationManager.getInstance().getNotificationManager() != null) {
                                CallInvitationManager.getInstance().getNotificationManager().notify(1126, callNotification);
                            }
                        }
                        BaseApp.getInstance().startActivity(intent);

                    } else {
                        BaseApp.getInstance().startActivity(intent);
                    }
                }, fromAccountId, attachment.videoUrl, attachment.videoDuration, intent);

            }
        } else {
            NewsVoiceConfig.enabled = false;
            if (Build.VERSION.SDK_INT >= 29 && AppForegroundWatcherCompat.isBackground()) {
                if (!CallInvitationManager.getInstance().isLaunchOnInvite()) {
                    Notification callNotification = CallNotificationHelper.INSTANCE.buildNotification(intent, requestId, fromAccountId, channelId);
                    if (CallInvitationManager.getInstance().getNotificationManager() != null) {
                        CallInvitationManager.getInstance().getNotificationManager().notify(1126, callNotification);
                    }
                }
                BaseApp.getInstance().startActivity(intent);

            } else {
                BaseApp.getInstance().startActivity(intent);
            }
        }
    }


    /**
     * Schedules a CallOverByCIDEvent after delay seconds, e.g. 30 gives 30000 ms. An open page for
     * that channel closes unless the call was accepted. The event is posted even when no page was
     * opened.
     */
    public void onCustomCallReceived(IMMessage message, int delay, String fromAccountId, String type, String channelId) {
        handleCustomCall(message, fromAccountId, type, channelId);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new CallOverByCIDEvent(channelId));
            }
        }, delay * 1000L);
    }


    /**
     * Looks up the caller by IM id, downloads the video, then fills the intent and calls back. An
     * empty user list or a failed request ends with no page shown.
     */
    private void fetchUserInfo(IntentCallback callback, String fromAccountId, String videoUrl, int filmTime, Intent intent) {
        RetrofitClient.getInstance()
                .createService(ApiService.class)
                .getUsersByImId(new UserInfoByIMIdRequest(fromAccountId))
                .compose(RxTransformers.schedulersTransformer())
                .subscribe(new UserVideoSubscriber(callback,videoUrl,intent,filmTime));    }

    interface IntentCallback {
        void onIntentReady(Intent intent);
    }
    class UserVideoSubscriber extends MySubscriber<BaseResponse<List<UserBean>>> {

        class FakeVideoListener implements VideoDownloader.DownloadListener {
            private final UserVideoSubscriber subscriber;
            private final UserBean bean;
            FakeVideoListener(UserVideoSubscriber subscriber,UserBean bean){
                this.subscriber=subscriber;
                this.bean=bean;
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String filePath) {
                // A local path here, which CallVFakeActivity deletes in onDestroy.
                subscriber.putExtrasAndDeliver(subscriber.callback, bean, subscriber.intent2, filePath, subscriber.filmTime);
            }

            @Override
            public void onFailure() {
                // On download failure the original URL is passed instead of a local path.
                subscriber.putExtrasAndDeliver(subscriber.callback, bean, subscriber.intent2, subscriber.videoUrl, subscriber.filmTime);
            }
        }

        /**
         * These keys must match CallVFakeActivity's EXTRA_ constants.
         */
        private void putExtrasAndDeliver(IntentCallback callback, UserBean bean,Intent intent,String filePath,int filmTime) {
            intent.putExtra("intent_param_bean_user", bean);
            intent.putExtra("intent_param_string_video_url", filePath);
            intent.putExtra("intent_param_int_video_duration", filmTime);
            callback.onIntentReady(intent);
        }
        private final CustomCallRouter.IntentCallback callback;
        private final String videoUrl;
        private final Intent intent2;
        private final int filmTime;

        UserVideoSubscriber(CustomCallRouter.IntentCallback callback,String videoUrl,Intent intent2,int filmTime) {
            this.callback=callback;
            this.videoUrl=videoUrl;
            this.intent2=intent2;
            this.filmTime=filmTime;
        }


        @Override
        protected void onSuccess(BaseResponse<List<UserBean>> response) {
            // Without a callback there is nothing to deliver, so the video is not downloaded.
            if(callback==null){
                return;
            }
            if (response.data != null && response.data.size() > 0) {
                // Only the first user in the list is used.
                UserBean bean = response.data.get(0);
                VideoDownloader.INSTANCE.download(videoUrl, new UserVideoSubscriber.FakeVideoListener(UserVideoSubscriber.this, bean));
            }
        }

        @Override
        protected void onFailure(ApiException2 e) {

        }

        @Override
        protected void onFinish() {

        }
    }
}
