/*
 * Runs one audio or video call screen, incoming or outgoing. onCreate reads the call parameters
 * from the launching Intent and registers roomListener with CallManager. Once microphone, camera
 * and storage permissions are granted, it answers through the subclass's startCallIn or dials
 * through callOut. Call events from CallManager reach roomListener, are moved to the UI thread and
 * mostly end in finish(). The peer entering starts the on-screen chronometer and a once-a-minute
 * diamond charge. The user's hang-up paths (buttons, back dialog, a failed charge, refused
 * permissions) go through callOver or cancelCall, whose callbacks finish the screen; onDestroy
 * then releases listeners, timers, floating windows and sound.
 */
package com.talvovo.live.ui.call;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.api.ApiService;
import app.call.signal.CallOutUser;
import app.session.UserSession;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.baselib.mvpframe.BaseFrameActivity;
import com.talvovo.baselib.mvpframe.BasePresenter;
import com.talvovo.baselib.mvpframe.IModel;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.rxjava2.RxTransformers;
import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.talvovo.live.bean.CallAllowBean;
import com.talvovo.live.bean.CallHangupRequest;
import com.talvovo.live.bean.SendDiamondBean;
import com.talvovo.live.bean.SendDiamondRequest;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.call.invited.CallInvitationManager;
import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.small_window.CallSmallWindow;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.ui.buy.BuyDiamondActivity;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.news_detail.voice.NewsVoiceConfig;
import com.talvovo.live.util.Analytics;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.CameraCapturerConfiguration;

import com.lzf.easyfloat.EasyFloat;

import calltype.CallType;

import call.listener.CallEventAdapter;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The type parameters pass straight to BaseFrameActivity. Subclasses supply the call type, the
 * answer step, and the hooks for the peer joining, a pause and the small window being shown.
 */
public abstract class BaseCallFrameActivity<P extends BasePresenter, M extends IModel, VB extends ViewBinding> extends BaseFrameActivity<P, M, VB> {
    /**
     * Set from the "received_invented_call" extra. It chooses between answering and dialing,
     * between callOver and cancelCall on exit, and which listener events apply.
     */
    protected boolean isCallIn;
    protected String imRoomId;
    protected String imRequestId;
    /**
     * RTC channel name from the Intent. For outgoing calls it is replaced from CallManager when
     * the peer enters, and it is sent with hang-up and charge requests.
     */
    protected String roomId;
    //呼出方的imId
    protected String userImId;
    /**
     * The user being dialed, read as a Serializable extra. callOut reads its fields, so an
     * outgoing call needs it.
     */
    protected CallOutUser callOutUser;
    protected static final String CALL_OUT_USER_KEY = "call_out_user";
    protected String callOutFakeImId;
    /**
     * When true, losing the foreground after the window has once had focus ends the call in
     * onPause.
     */
    protected boolean strategy;
    protected boolean muted;
    private boolean timerStarted;
    //呼出方bean
    protected UserBean userBean;
    //是客户端需要传入到SDK
    protected InviteParamBuilder inviteParamBuilder;
    /**
     * Set by finish and onDestroy so that onPause stops reporting pauses while the call is being
     * torn down.
     */
    protected boolean finishing = false;
    private long lastCancelClickTime;
    private long lastOverClickTime;
    /**
     * Becomes true the first time the window gains focus and then stays true; see
     * onWindowFocusChanged.
     */
    private boolean windowFocused;
    /**
     * Runs SendDiamondTask every minute while the peer is in the call; null when no charging is
     * active.
     */
    private ScheduledThreadPoolExecutor diamondTimer;
    /**
     * SDK callbacks post their UI work here. onDestroy clears its queue, so posts still pending at
     * destroy never run.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set to true when the overlay-permission request screen is opened from the small-window
     * button.
     */
    protected boolean smallWindowPermissionRequested;

    /**
     * Requested in initListener for audio and video calls only; a refusal hangs up through
     * callOver.
     */
    protected final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Registered by init. Each callback logs and then hands off through runOnUiThread, because
     * views, toasts and finish() belong on the main thread. As coded, onChannelJoined ends an
     * incoming call. onCallStateChanged, onAudioState and onRemoteCallEnd close with the hung-up
     * toast. onNetworkQuality starts the call, and onJoinResult closes only when fail is true.
     * onUserBusy and onCallRejected act only for outgoing calls, onCallEnded shows a timeout,
     * onRtcStats just finishes, and onUserStatus only logs.
     */
    private final CallEventAdapter roomListener = new CallEventAdapter() {

        //对方离开
        @Override
        public void onChannelJoined(String imId) {
            super.onChannelJoined(imId);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onUserLeave userId:" + imId);
            runOnUiThread(this::handleUserLeft);
        }

        //有人断开连接
        @Override
        public void onCallStateChanged(int uid) {
            super.onCallStateChanged(uid);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onUserDisconnect userId:" + uid);
            runOnUiThread(this::handleDisconnected);
        }

        //有用户进入
        @Override
        public void onNetworkQuality(int uid, int txQuality) {
            super.onNetworkQuality(uid, txQuality);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onUserEnter uid:" + uid);
            // The dialing side takes the channel name from CallManager here, on the callback
            // thread, so that later charge and hang-up requests carry it.
            if (!isCallIn) {
                roomId = CallManager.INSTANCE.getRoomId();
            }
            runOnUiThread(() -> handleUserEnter(uid));
        }

        //发生错误，needFinish 时关闭页面
        @Override
        public void onJoinResult(int uid, String channel, boolean fail) {
            super.onJoinResult(uid, channel, fail);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onError needFinish:" + fail);
            runOnUiThread(() -> handleError(fail));
        }

        //对方忙线
        @Override
        public void onUserBusy(String uid) {
            super.onUserBusy(uid);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onUserBusy userId:" + uid);
            runOnUiThread(this::handleBusy);
        }

        //加入房间成功
        @Override
        public void onUserStatus(String channel, int uid, int statusInt) {
            super.onUserStatus(channel, uid, statusInt);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onJoinChannelSuccess channel:" + channel + ",uid:" + uid);
        }

        //离开房间
        @Override
        public void onAudioState(int uid) {
            super.onAudioState(uid);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onUserLeave userId:" + uid);
            runOnUiThread(this::handleUserLeave);
        }

        //离开频道
        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats rtcStats) {
            super.onRtcStats(rtcStats);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onLeaveChannel:" + rtcStats.toString());
            runOnUiThread(this::handleLeaveChannel);
        }

        //呼出方，对方拒绝
        @Override
        public void onCallRejected(String imId) {
            super.onCallRejected(imId);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onRejectByUserId userId:" + imId);
            runOnUiThread(this::handleRejected);
        }

        //超时
        @Override
        public void onCallEnded() {
            super.onCallEnded();
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "timeOut");
            runOnUiThread(this::handleTimeout);
        }

        @Override
        public void onRemoteCallEnd(String imId) {
            super.onRemoteCallEnd(imId);
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "roomListener", "onCallEnd imId:" + imId);
            runOnUiThread(this::handleCallEnded);
        }

        //Transfer to main thread to handle
        private void handleLeaveChannel() {
            finish();
        }

        private void handleError(boolean needFinish) {
            if (needFinish) {
                finish();
            }
        }

        private void handleUserLeave() {
            ToastUtils.show(R.string.other_hung_up_prompt);
            finish();
            CallSoundManager.INSTANCE.stop();
        }

        // Ignored after destroy and for outgoing calls.
        private void handleUserLeft() {
            if (isDestroyed() || !isCallIn) return;
            ToastUtils.show(R.string.call_end);
            finish();
            CallSoundManager.INSTANCE.stop();
        }

        // Starts the chronometer (only the first time per screen) and restarts charging for uid
        // with an immediate first charge. It then silences ringing, lets the subclass show the
        // peer and clears the loading state.
        private void handleUserEnter(int uid) {
            startCallTimer();
            startDiamondTimer(uid);
            CallSoundManager.INSTANCE.stop();
            onPeerJoined(uid);
            hideLoading();

        }

        // Only the dialing side reacts. finish runs first, then the busy tone plays.
        private void handleBusy() {
            if (isDestroyed() || isCallIn) return;
            ToastUtils.show(R.string.call_bill_other_busy_prompt);
            finish();
            CallSoundManager.INSTANCE.playEvent(CallSoundManager.SoundEvent.PEER_BUSY);
        }

        private void handleDisconnected() {
            ToastUtils.show(R.string.other_hung_up_prompt);

            finish();
            CallSoundManager.INSTANCE.stop();
        }

        // Only the dialing side reacts; the reject sound plays after finish has been requested.
        private void handleRejected() {
            if (isDestroyed() || isCallIn) return;
            ToastUtils.show(R.string.call_reject);
            finish();
            CallSoundManager.INSTANCE.playEvent(CallSoundManager.SoundEvent.PEER_REJECT);
        }

        private void handleTimeout() {
            // Incoming calls show call_no_answer and outgoing calls show call_time_out; the
            // no-response sound plays either way.
            ToastUtils.show(isCallIn ? R.string.call_no_answer : R.string.call_time_out);
            CallSoundManager.INSTANCE.playEvent(CallSoundManager.SoundEvent.NO_RESPONSE);
            finish();
        }

        private void handleCallEnded() {
            if (isDestroyed()) return;
            ToastUtils.show(R.string.other_hung_up_prompt);
            finish();
            CallSoundManager.INSTANCE.stop();
        }
    };

    /**
     * Called on the UI thread when the peer enters, with the peer's RTC uid.
     */
    protected abstract void onPeerJoined(int uid);

    /**
     * Drives isInCallType. Only TYPE_AUDIO and TYPE_VIDEO get the call setup and teardown in
     * onCreate, initListener, finish and onDestroy.
     */
    protected abstract CallType getCallType();

    /**
     * Called from onPause when the window has had focus, the screen isn't finishing and strategy
     * is off.
     */
    protected abstract void onCallPaused();

    /**
     * Called after the task has been moved to the background from the small-window button.
     */
    protected abstract void onSmallWindowShown();

    /**
     * Result of the permission request made in initListener. Granted starts answering or dialing;
     * refused hangs up.
     */
    private void handlePermissionResult(boolean granted) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "initData", "granted:" + granted + ",isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        if (granted) { //已具备权限
            if (isCallIn) {
                startCallIn();
            } else {
                callOut();
            }
        } else { //未获取到权限
            callOver();
        }
    }

    /**
     * Checks the floating-window permission with the EasyFloat helper. With it, the task moves to
     * the background and the subclass shows its small window. Without it, the flag is set and the
     * request screen opens.
     */
    private void onClickSmallVideo(View view) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "clickSmallVideo", "checkPermission:" + com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this) + ",isCallIn:" +
                isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this)) {
            moveTaskToBack(true);
            onSmallWindowShown();
        } else { //if not having permission, jump to request activity
            smallWindowPermissionRequested = true;
            CallSmallWindowRequestActivity.start(this);
        }
    }

    private void onExitPositiveClick(DialogInterface dialog, int which) {
        onExitConfirmed();
    }

    private static void onExitNegativeClick(DialogInterface dialog, int which) {
    }

    /**
     * Confirm path of the back dialog. Charging and sounds stop first, then an incoming call is
     * hung up and an outgoing one cancelled; both paths finish the screen from their callbacks.
     */
    protected void onExitConfirmed() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "onShowExitDialogConfirm", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        stopDiamondTimer();
        CallSoundManager.INSTANCE.stop();
        if (isCallIn) {
            callOver();
        } else cancelCall();
    }

    /**
     * Used when rejecting fails. Leaving the IM room is best effort, and finish still runs if it
     * throws.
     */
    private void releaseCallResources() {
        try {
            CallManager.INSTANCE.leaveImRoomQuietly();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Lets the screen show over the lock screen and wake the display. From API 28 the layout
     * extends into short-edge cutouts, and the window is then made full screen.
     */
    private void setupWindowFlags() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Freezes the chronometer; reached through stopDiamondTimer.
     */
    private void stopCallTimer() {
        Chronometer mTimerText = findViewById(R.id.tv_timer);
        mTimerText.stop();
    }

    private boolean isInCallType() {
        return getCallType() == CallType.TYPE_AUDIO || getCallType() == CallType.TYPE_VIDEO;
    }

    private boolean isAudioCall() {
        return getCallType() == CallType.TYPE_AUDIO;
    }

    private boolean isVideoCall() {
        return getCallType() == CallType.TYPE_VIDEO;
    }

    /**
     * Pauses before the window has ever had focus are ignored. With strategy set, leaving ends the
     * call; otherwise, unless already finishing, the subclass is told.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (windowFocused && strategy) {
            CallSoundManager.INSTANCE.stop();
            finish();
            return;
        }
        if (!finishing && windowFocused) {
            onCallPaused();
        }
    }

    /**
     * Logs every lifecycle event; registered as an observer in onCreate.
     */
    private static void logLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "Lifecycle", event.toString());
    }

    /**
     * Needs an initialised RTC engine. Video calls get the front camera with automatic output
     * preference, then the listener is registered. Without an engine, the call window is closed.
     */
    private void init() {
        if (CallManager.INSTANCE.isEngineInited() && CallManager.INSTANCE.getRtcEngine() != null) {
            if (isVideoCall()) {
                CallManager.INSTANCE.getRtcEngine().setCameraCapturerConfiguration(new CameraCapturerConfiguration(CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO, CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT));
            }
            CallManager.INSTANCE.addCallListener(roomListener);
        } else {
            try {
                closeCallWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the floating call window and removes the whole task. finish() also ends here for call
     * types.
     */
    public void closeCallWindow() {
        CallSmallWindow.getInstance().hide();
        finishAndRemoveTask();
    }

    /**
     * Answers with the signalling ids from the Intent, an empty string and the own user id cast to
     * int. Every callback posts a finish to the main thread. onSuccess and onException also report
     * to CallManager's order listener with the channel type and 0, and show call_end; onFailed
     * does both only when code isn't -10.
     */
    private void acceptCallIn() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "acceptCallIn", "onStart");
        CallManager.INSTANCE.acceptInvite(new RequestCallback<Void>() {

            @Override
            public void onSuccess(@NonNull Void param) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "acceptCallIn", "onSuccess");
                CallManager.INSTANCE.getOrderListener().onCallRejected(isVideoCall() ? ChannelType.VIDEO : ChannelType.AUDIO, 0, userImId, callOutFakeImId);
                mainHandler.post(this::finishWithCallEndOnSuccess);
            }

            @Override
            public void onFailed(int code) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "acceptCallIn", "onFailed i:" + code);
                if (code != -10) {
                    CallManager.INSTANCE.getOrderListener().onCallRejected(isVideoCall() ? ChannelType.VIDEO : ChannelType.AUDIO, 0, userImId, callOutFakeImId);
                    mainHandler.post(() -> showCallEndToast());
                }
                mainHandler.post(this::finishActivity);
            }

            @Override
            public void onException(@NonNull Throwable exception) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "acceptCallIn", "onException:" + exception.toString());
                CallManager.INSTANCE.getOrderListener().onCallRejected(isVideoCall() ? ChannelType.VIDEO : ChannelType.AUDIO, 0, userImId, callOutFakeImId);
                mainHandler.post(this::finishWithCallEnd);
            }

            private void finishActivity() {
                finish();
            }

            private static void showCallEndToast() {
                ToastUtils.show(R.string.call_end);
            }

            private void finishWithCallEnd() {
                ToastUtils.show(R.string.call_end);
                finish();
            }

            private void finishWithCallEndOnSuccess() {
                ToastUtils.show(R.string.call_end);
                finish();
            }
        }, inviteParamBuilder, imRoomId, roomId, "", (int) UserSession.getInstance().getUser().userId, callOutFakeImId);
    }

    /**
     * Cancels the outgoing invitation. All three outcomes stop the ringback and call finish
     * directly, not through mainHandler.
     */
    private void cancelCall() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callCancel", "onStart");
        CallManager.INSTANCE.cancelCall(new RequestCallback<Void>() {
            @Override
            public void onSuccess(@NonNull Void param) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callCancel", "onSuccess");
                CallSoundManager.INSTANCE.stop();
                finish();
            }

            @Override
            public void onFailed(int code) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callCancel", "onFailed");
                CallSoundManager.INSTANCE.stop();
                finish();
            }

            @Override
            public void onException(@NonNull Throwable exception) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callCancel", "onException:" + exception.toString());
                CallSoundManager.INSTANCE.stop();
                finish();
            }
        });
    }

    /**
     * Static bridge so the anonymous callback in callReject can release the call on the outer
     * Activity.
     */
    private static void hangUpAndFinish(BaseCallFrameActivity<?, ?, ?> baseCallFrameActivity) {
        baseCallFrameActivity.releaseCallResources();
    }

    /**
     * Stores callOutId in CallManager and starts the ringback before signalling. It sends the
     * channel type, own mood, the peer's imId, own user id cast to int, the peer's userId,
     * callOutId, and the display name falling back to nickname when empty.
     */
    private void callOut() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callOut", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        //呼出出去给个提示音
        CallSoundManager.INSTANCE.startRingback();
        String mood = UserSession.getInstance().getUser().mood;
        CallManager.INSTANCE.setCallOutId(callOutUser.callOutId);
        CallManager.INSTANCE.startCallOutSimple(isAudioCall() ? ChannelType.AUDIO : ChannelType.VIDEO, mood,
                callOutUser.imId, (int) UserSession.getInstance().getUser().userId,callOutUser.userId,callOutUser.callOutId,!TextUtils.isEmpty(callOutUser.displayName) ? callOutUser.displayName : callOutUser.nickname);
    }

    /**
     * Shuts down any running executor first, so repeated peer-enter events don't stack charges.
     * With delay 0 and period 60 * 1000 ms, one charge goes out at once, then at 60 s, 120 s and
     * so on until stopDiamondTimer.
     */
    private void startDiamondTimer(int uid) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "startDiamondTimer", "userId:" + uid + "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        if (diamondTimer != null) {
            diamondTimer.shutdownNow();
            diamondTimer = null;
        }
        diamondTimer = new ScheduledThreadPoolExecutor(2);
        diamondTimer.scheduleAtFixedRate(new SendDiamondTask(uid), 0, 60 * 1000, TimeUnit.MILLISECONDS);

    }

    private void switchCameraOnClick(View view) {
        // Does nothing while no RTC engine exists.
        if (CallManager.INSTANCE.getRtcEngine() != null) {
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "clickCameraFlipped", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
            CallManager.INSTANCE.getRtcEngine().switchCamera();
        }
    }

    /**
     * Throttled by isCancelClickTooFrequent, then cancels the outgoing invitation.
     */
    private void clickCancel(View view) {
        if (isCancelClickTooFrequent()) {
            return;
        }
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "clickCancel", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        cancelCall();
    }

    /**
     * Toggles the local microphone. The view's selected state mirrors muted so the icon reflects
     * it.
     */
    private void clickMute(View view) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "clickMute", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        muted = !muted;
        CallManager.INSTANCE.getRtcEngine().muteLocalAudioStream(muted);
        view.setSelected(muted);
    }

    /**
     * Throttled. It sends the server hang-up for roomId without waiting and ignoring its result,
     * then ends the signalling call through callOver.
     */
    private void clickOver(View view) {
        if (isOverClickTooFrequent()) {
            return;
        }
        RetrofitClient.getInstance().createService(ApiService.class).hangupCall(new CallHangupRequest(roomId)).compose(RxTransformers.schedulersTransformer()).subscribe(new MySubscriber<BaseResponse<Void>>() {
            @Override
            protected void onSuccess(BaseResponse<Void> baseResponse) {
            }

            @Override
            protected void onFailure(ApiException2 e) {
            }

            @Override
            protected void onFinish() {
            }
        });
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "clickOver", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        callOver();
    }

    // 对方的 imId：有呼出对象时取它的 id，否则取假 imId 或来电方 imId
    protected String getPeerImId() {
        if (callOutUser != null && !TextUtils.isEmpty(callOutUser.imId)) {
            return !TextUtils.isEmpty(callOutUser.callOutId) ? callOutUser.callOutId : callOutUser.imId;
        }
        return !TextUtils.isEmpty(callOutFakeImId) ? callOutFakeImId : userImId;
    }

    /**
     * Runs before super.onCreate. A true result would make onCreate return at once; as written it
     * returns false.
     */
    protected boolean readIntentExtras() {
        Intent intent = getIntent();
        isCallIn = intent.getBooleanExtra("received_invented_call", false);
        imRoomId = intent.getStringExtra("invent_channelId");
        imRequestId = intent.getStringExtra("invent_requestId");
        roomId = intent.getStringExtra("rtc_channel_name");
        userImId = intent.getStringExtra("invent_fromAccountId");
        callOutUser = (CallOutUser) intent.getSerializableExtra(CALL_OUT_USER_KEY);
        callOutFakeImId = intent.getStringExtra("fake_imid_invented");
        strategy = intent.getBooleanExtra("strategy", false);
        return false;
    }

    /**
     * For audio and video calls, the permission result leads to handlePermissionResult, which
     * starts or ends the call.
     */
    @Override
    public void initListener() {
        super.initListener();
        if (isInCallType()) {
            PermissionUtils.requestActivityPermissions(this, this::handlePermissionResult, requiredPermissions);
        }
    }

    /**
     * Each control is optional in the layout; the null checks let subclass layouts leave any of
     * them out.
     */
    @Override
    public void initView() {
        super.initView();
        ImageView iv_mute = findViewById(R.id.iv_mute);
        if (iv_mute != null) {
            iv_mute.setOnClickListener(BaseCallFrameActivity.this::clickMute);
        }
        ImageView smallVideoView = findViewById(R.id.iv_small_video);
        if (smallVideoView != null) {
            smallVideoView.setOnClickListener(BaseCallFrameActivity.this::onClickSmallVideo);
        }
        ImageView iv_flipped = findViewById(R.id.iv_camera_flipped);
        if (iv_flipped != null) {
            iv_flipped.setOnClickListener(BaseCallFrameActivity.this::switchCameraOnClick);
        }
        ImageView iv_over = findViewById(R.id.iv_over);
        if (iv_over != null) {
            iv_over.setOnClickListener(BaseCallFrameActivity.this::clickOver);
        }
        ImageView iv_cancel = findViewById(R.id.iv_cancel);
        if (iv_cancel != null) {
            iv_cancel.setOnClickListener(BaseCallFrameActivity.this::clickCancel);
        }
    }

    /**
     * 5 s throttle. If a click is accepted at 10 000 ms, one at 13 000 ms gives 3 000 and is
     * dropped without moving the mark, while one at 15 000 ms gives 5 000 and passes. A negative
     * gap, such as a clock set back, also passes and resets the mark.
     */
    protected synchronized boolean isCancelClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastCancelClickTime >= 0 && currentTime - lastCancelClickTime < 5000) {
            return true;
        }
        lastCancelClickTime = currentTime;
        return false;
    }

    /**
     * Same 5 s rule for the hang-up button with its own timestamp, so cancel and hang-up don't
     * throttle each other.
     */
    protected synchronized boolean isOverClickTooFrequent() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastOverClickTime >= 0 && currentTime - lastOverClickTime < 5000) {
            return true;
        }
        lastOverClickTime = currentTime;
        return false;
    }

    /**
     * Back never leaves directly: confirm goes through onExitConfirmed, and the negative button
     * does nothing.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_exit_title));
        builder.setMessage(getString(R.string.alert_ask_hung_up));

        builder.setPositiveButton(getString(R.string.Confirm), this::onExitPositiveClick);
        builder.setNegativeButton(getString(R.string.Cancel), BaseCallFrameActivity::onExitNegativeClick);
        builder.show();
    }

    /**
     * With no executor running, this only stops the chronometer.
     */
    protected void stopDiamondTimer() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "stopDiamondTimer", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        if (diamondTimer != null) {
            diamondTimer.shutdownNow();
            diamondTimer = null;
        }
        stopCallTimer();
    }

    /**
     * For call types, the CallManager flags block later room joins and finishing silences
     * onCallPaused. It then dismisses the "CallFloat" window, leaves the RTC channel and removes
     * the task instead of calling super.finish; other types finish normally.
     */
    @Override
    public void finish() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "finish", "isCallIn:" + isCallIn + ",mImRoomId:" + imRoomId + ",mIMRequestId:" + imRequestId + ",mRoomId" + roomId + ",mUserImId:" + userImId + ",mCallOutFakeImId:" + callOutFakeImId);
        if (isInCallType()) {
            CallManager.INSTANCE.setCanJoinRoom(false);
            CallManager.INSTANCE.setCallInCanJoinRoom(false);
            finishing = true;
            EasyFloat.dismiss("CallFloat");
            if (CallManager.INSTANCE.getRtcEngine() != null) {
                CallManager.INSTANCE.getRtcEngine().leaveChannel();
            }
            closeCallWindow();
        } else {
            super.finish();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!windowFocused) {
            windowFocused = hasFocus;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (readIntentExtras()) {
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        if (isInCallType() && !CallManager.INSTANCE.isEngineInited()) {
            closeCallWindow();
            return;
        }
        setupWindowFlags();

        // Dismisses the invitation notification and sets NewsVoiceConfig.enabled to false for the
        // call; onDestroy sets it back to true.
        CallInvitationManager.getInstance().dismissNotification();
        NewsVoiceConfig.enabled = false;
        getLifecycle().addObserver((LifecycleEventObserver) BaseCallFrameActivity::logLifecycleEvent);
        if (isInCallType()) {
            init();
        }

    }

    /**
     * Reverses onCreate. Sound stop and NewsVoiceConfig run for all types. For call types,
     * charging stops, pending main-thread posts are dropped, floating windows are hidden, the
     * listener is removed and the IM room is left.
     */
    @Override
    protected void onDestroy() {
        CallInvitationManager.getInstance().dismissNotification();
        CallSoundManager.INSTANCE.stop();
        NewsVoiceConfig.enabled = true;
        if (isInCallType()) {
            stopDiamondTimer();
            finishing = true;
            mainHandler.removeCallbacksAndMessages(null);
            EasyFloat.dismiss("CallFloat");
            CallSmallWindow.getInstance().hide();
            CallManager mInstance = CallManager.INSTANCE;
            if (mInstance != null) {
                if (roomListener != null) {
                    mInstance.removeCallListener(roomListener);
                }
                mInstance.leaveImRoomQuietly();
            }
        }
        super.onDestroy();
    }

    /**
     * Hangs up through CallManager. Every outcome posts finish to the main thread, so the screen
     * closes even when hang-up fails.
     */
    protected void callOver() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callOver", "onStart");
        CallManager.INSTANCE.hangupWithCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(@NonNull Void param) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callOver", "onSuccess");
                mainHandler.post(this::finishOnSuccess);
            }

            @Override
            public void onFailed(int code) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callOver", "onFailed");
                mainHandler.post(this::finishOnFailed);
            }

            @Override
            public void onException(@NonNull Throwable exception) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callOver", "onException:" + exception.toString());
                mainHandler.post(this::finishOnException);
            }

            private void finishOnException() {
                finish();
            }

            private void finishOnFailed() {
                finish();
            }

            private void finishOnSuccess() {
                finish();
            }
        });
    }


    /**
     * Only the first call sets the base to now. Later peer-enter events are no-ops, so the shown
     * duration isn't reset.
     */
    private void startCallTimer() {
        if (timerStarted) return;
        timerStarted = true;
        Chronometer mTimerText = findViewById(R.id.tv_timer);
        mTimerText.setBase(SystemClock.elapsedRealtime());
        mTimerText.start();
    }

    /**
     * Failure of the call-allow check: stops charging and sound, then rejects the invitation.
     */
    protected void handleCallAllowFail() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "handleCallAllowFail", "onStart");
        stopDiamondTimer();
        CallSoundManager.INSTANCE.stop();
        callReject();
    }

    /**
     * When allowCallWY823dhj is true, it answers. Otherwise it hides the loading state, and then:
     * a member without enough diamonds stops ringing, rejects and opens the diamond purchase page;
     * a member with enough diamonds gets nothing more and the screen stays open; a non-member sees
     * the membership page, and the call is rejected only when imRequestId contains "custom_call".
     */
    protected void handleCallAllowSuc(CallAllowBean data) {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "handleCallAllowSuc", "data:" + data.toString());
        if (data.allowCallWY823dhj) {
            acceptCallIn();
            CallSoundManager.INSTANCE.stop();
        } else {
            hideLoading();
            if (data.memberWY823) {
                if (!data.enoughWY2893) {
                    //去充值页面，挂断
                    CallSoundManager.INSTANCE.stop();
                    callReject();
                    BuyDiamondActivity.start(this);
                }
            } else {
                //非会员，跳转会员页
                BuyMemberShipActivity.start(this);
                if (!TextUtils.isEmpty(imRequestId) && imRequestId.contains("custom_call")) {
                    //自定义呼叫时挂断
                    CallSoundManager.INSTANCE.stop();
                    callReject();
                }
            }
        }
    }

    /**
     * Called from handlePermissionResult once permissions are granted for an incoming call.
     */
    protected abstract void startCallIn();

    /**
     * Rejects with the fake id and stops the sound without waiting for the result. Success
     * finishes. Code 408 only shows the timeout toast and the screen stays open. Codes 10404,
     * 10408, 10409 and 10201, and any exception, leave the IM room and finish. Other codes do
     * nothing further.
     */
    protected void callReject() {
        Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callReject", "onStart");
        CallManager.INSTANCE.rejectInviteWithFakeId(inviteParamBuilder, callOutFakeImId, new RequestCallback<Void>() {

            @Override
            public void onSuccess(@NonNull Void param) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callReject", "onSuccess");
                finish();
            }

            @Override
            public void onFailed(int code) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callReject", "onFailed i:" + code);

                if (code == 408) {
                    ToastUtils.show(R.string.call_time_out);
                } else if (code == 10404 || code == 10408 || code == 10409 || code == 10201) {
                    hangUpAndFinish(BaseCallFrameActivity.this);
                }

            }

            @Override
            public void onException(@NonNull Throwable exception) {
                Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "callReject", "onException:" + exception.toString());
                hangUpAndFinish(BaseCallFrameActivity.this);
            }
        });
        CallSoundManager.INSTANCE.stop();
    }

    /**
     * One charge request per run, on the executor's thread. The RTC uid is widened to long, and
     * the request carries the video or audio channel tag, that uid and roomId.
     */
    private class SendDiamondTask implements Runnable {
        private long userId;

        public SendDiamondTask(long userId) {
            this.userId = userId;
        }

        @Override
        public void run() {
            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "sendDiamond", "onStart");
            RetrofitClient.getInstance().createShortService(ApiService.class).sendDiamond(new SendDiamondRequest(isVideoCall() ? CallLauncher.CallType.VIDEO.getChannelTag() : CallLauncher.CallType.AUDIO.getChannelTag(), userId, roomId))
                    .compose(RxTransformers.schedulersTransformer())
                    .subscribe(new MySubscriber<BaseResponse<SendDiamondBean>>() {
                        @Override
                        protected void onSuccess(BaseResponse<SendDiamondBean> baseResponse) {
                            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "sendDiamond", "onSuccess");
                        }

                        @Override
                        protected void onFailure(ApiException2 e) {
                            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "sendDiamond", "onFail code:" + e.getType() + " BaseCallFrameActivity.isFinishing():" + (BaseCallFrameActivity.this.isFinishing() || BaseCallFrameActivity.this.isDestroyed()));
                            // Failure handling is posted to the main thread because it shows
                            // toasts, opens screens and hangs up.
                            mainHandler.post(() -> handleFailure(e));
                        }

                        // Skipped once the Activity is finishing or destroyed. Type 9 shows the
                        // not-enough toast and opens the purchase page; type 35 shows the expired
                        // toast. Any failure type then stops charging and hangs up through
                        // callOver.
                        private void handleFailure(ApiException2 e) {
                            if (!BaseCallFrameActivity.this.isFinishing() && !BaseCallFrameActivity.this.isDestroyed()) {
                                if (9 == e.getType()) {
                                    ToastUtils.show(R.string.send_diamonds_not_enough);
                                    BuyDiamondActivity.start(BaseCallFrameActivity.this);
                                } else if (35 == e.getType()) {
                                    ToastUtils.show(R.string.vip_expired_prompt);
                                }
                                stopDiamondTimer();
                                callOver();
                            }
                        }

                        @Override
                        protected void onFinish() {
                            Analytics.INSTANCE.reportLog("BaseCallFrameActivity", "sendDiamond", "onFinish");
                        }
                    });
        }
    }
}
