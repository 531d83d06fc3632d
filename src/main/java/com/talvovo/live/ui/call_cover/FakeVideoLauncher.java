package com.talvovo.live.ui.call_cover;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.talvovo.baselib.BaseApp;
import com.talvovo.live.call.fake_video.CallNotificationHelper;
import com.talvovo.live.call.fake_video.FakeCallListener;
import com.talvovo.live.call.fake_video.FakeVideoManager;
import com.talvovo.live.call.fake_video.VideoDownloader;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.im.custom_attachment.CallCancelAttachment;
import com.talvovo.live.ui.news_detail.voice.NewsVoiceConfig;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.session.UserSession;
import event.CallOverByCIDEvent;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public enum FakeVideoLauncher {

    INSTANCE;

    private void downloadThenLaunch(
            String url,
            String fileName,
            Intent intent,
            IntentCallback callback) {

        File file = new File(
                VideoDownloader.INSTANCE.getPreviewDir(),
                fileName
        );

        if (!isInPreviewDir(file)) {
            return;
        }

        Object token = new Object();

        FakeCallListener l = new FakeCallListener() {
            @Override
            public void onDownloaded() {
                FakeVideoManager
                        .INSTANCE
                        .removeListener(fileName, token);

                launchLocalVideo(
                        file.getAbsolutePath(),
                        intent,
                        callback
                );
            }

            @Override
            public void onDownloadFailed() {
                FakeVideoManager
                        .INSTANCE
                        .removeListener(fileName, token);

                launchLocalVideo(
                        url,
                        intent,
                        callback
                );
            }
        };

        if (file.exists()) {
            launchLocalVideo(
                    file.getAbsolutePath(),
                    intent,
                    callback
            );
            return;
        }

        FakeVideoManager manager =
                FakeVideoManager.INSTANCE;

        if (manager.isDownloading(fileName)) {
            manager.addListener(
                    fileName,
                    token,
                    l
            );
        } else {
            manager.addListener(
                    fileName,
                    token,
                    l
            );

            manager.download(
                    url,
                    fileName
            );
        }
    }

    private void startCallActivity(
            String myImId,
            IMMessage message,
            String requestId,
            String fromAccountId,
            String channelId,
            CallCancelAttachment attachment,
            Intent intent) {
        if (!myImId.equals(
                UserSession
                        .getInstance()
                        .getImId())) {
            return;
        }

        if (!NewsVoiceConfig.enabled) {
            // 转发消息
            Timer timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            EventBus.getDefault()
                                    .post(message);
                        }
                    },
                    1000
            );
            return;
        }

        NewsVoiceConfig.enabled = false;

        if (Build.VERSION.SDK_INT >= 29
                && AppForegroundWatcherCompat
                .isBackground()) {
            if (!CallInvitationManager.getInstance()
                    .isBusy()) {
                Notification
                        notification =
                        CallNotificationHelper.INSTANCE
                                .buildNotification(
                                        intent,
                                        requestId,
                                        fromAccountId,
                                        channelId
                                );

                if (CallInvitationManager.getInstance()
                        .getNotificationManager() != null) {
                    CallInvitationManager.getInstance()
                            .getNotificationManager()
                            .notify(
                                    1126,
                                    notification
                            );
                }
            }

            BaseApp.getApp()
                    .startActivity(intent);

        } else {
            BaseApp.getApp()
                    .startActivity(intent);
        }

        Timer timeout = new Timer();
        timeout.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        timeout.cancel();
                        EventBus.getDefault()
                                .post(
                                        new CallOverByCIDEvent(
                                                channelId
                                        )
                                );
                    }
                },
                attachment.timeoutSeconds
                        * 1000
                        * 2
        );
    }

    private void launchLocalVideo(
            String videoUrl,
            Intent intent,
            IntentCallback callback) {
        intent.putExtra(
                CallVCoverActivity.VIDEO_URL_EXTRA,
                videoUrl
        );

        callback.onIntentReady(intent);
    }

    public void handleCustomCall(
            IMMessage message,
            String fromAccountId,
            String channelId) {
        if (!NewsVoiceConfig.enabled) {
            // 转发消息
            Timer timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            EventBus.getDefault()
                                    .post(message);
                        }
                    },
                    1000
            );
            return;
        }

        Intent intent = new Intent();

        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
        );

        String requestId =
                System.currentTimeMillis()
                        + new Random()
                        .nextInt(1000)
                        + "custom_call";

        intent.putExtra(
                "strategy",
                true
        );

        intent.putExtra(
                "received_invented_call",
                true
        );

        intent.putExtra(
                "invent_fromAccountId",
                fromAccountId
        );

        intent.putExtra(
                "invent_requestId",
                requestId
        );

        intent.putExtra(
                "invent_channelId",
                channelId
        );

        intent.setClass(
                BaseApp.getApp(),
                CallVCoverActivity.class
        );

        CallCancelAttachment attachment =
                (CallCancelAttachment)
                        message.getAttachment();

        File file = new File(
                VideoDownloader.INSTANCE.getPreviewDir(),
                attachment.fileName
        );

        if (!isInPreviewDir(file)) {
            return;
        }

        String myImId =
                UserSession
                        .getInstance()
                        .getImId();

        IntentCallback callback =
                (readyIntent) ->
                        startCallActivity(
                                myImId,
                                message,
                                requestId,
                                fromAccountId,
                                channelId,
                                attachment,
                                readyIntent
                        );

        if (file.exists()) {
            launchLocalVideo(
                    file.getAbsolutePath(),
                    intent,
                    callback
            );
            return;
        }

        FakeVideoManager manager =
                FakeVideoManager.INSTANCE;

        if (manager.isDownloading(
                attachment.fileName)) {
            Object token = new Object();

            manager.addListener(
                    attachment.fileName,
                    token,
                    new FakeCallListener() {
                        @Override
                        public void onDownloaded() {
                            manager.removeListener(
                                    attachment.fileName,
                                    token
                            );

                            launchLocalVideo(
                                    file.getAbsolutePath(),
                                    intent,
                                    callback
                            );
                        }

                        @Override
                        public void onDownloadFailed() {
                            manager.removeListener(
                                    attachment.fileName,
                                    token
                            );

                            downloadThenLaunch(
                                    attachment.url,
                                    attachment.fileName,
                                    intent,
                                    callback
                            );
                        }
                    }
            );

        } else {
            downloadThenLaunch(
                    attachment.url,
                    attachment.fileName,
                    intent,
                    callback
            );
        }
    }

    private boolean isInPreviewDir(File file) {
        try {
            String base = new File(VideoDownloader.INSTANCE.getPreviewDir(), ".").getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private interface IntentCallback {
        void onIntentReady(Intent intent);
    }
}
