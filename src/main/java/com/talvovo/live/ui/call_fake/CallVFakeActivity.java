package com.talvovo.live.ui.call_fake;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;

import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.baselib.utils.PermissionUtils;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.baselib.videoplayer.VideoManagerPool;
import com.talvovo.baselib.weight.SuperTextView;
import com.talvovo.live.R;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.databinding.ActivityCallVFakeBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.call.BaseCallFrameActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import calltype.CallType;
import event.CallOverByCIDEvent;
import event.CallOverEvent;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频假通话
 */
public class CallVFakeActivity
        extends BaseCallFrameActivity<CallFakePresenterImpl, CallFakeModelImpl, ActivityCallVFakeBinding>
        implements CallFakeContract.CallFakeView {
    /**
     * These keys are also written as literal strings in CustomCallRouter, so a rename must be made
     * in both places.
     */
    public static final String EXTRA_VIDEO_URL = "intent_param_string_video_url";
    public static final String EXTRA_USER = "intent_param_bean_user";
    public static final String EXTRA_VIDEO_DURATION = "intent_param_int_video_duration";

    private Camera camera;

    /**
     * Seconds left of the free video. It is capped at 15 in readIntentExtras and only changed on
     * the main thread.
     */
    private int remainingSeconds;

    private String videoUrl;
    private Timer countdownTimer;
    private CountdownTask countdownTask;

    /**
     * The camera preview opens only once the surface exists and the required permissions are
     * granted. Without a grant no preview runs.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            PermissionUtils.requestActivityPermissions(CallVFakeActivity.this, granted -> {
                if (granted) {
                    openCameraPreview(holder);
                }
            }, requiredPermissions);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            PermissionUtils.requestActivityPermissions(CallVFakeActivity.this, granted -> {
                if (granted) {
                    releaseCamera();
                }
            }, requiredPermissions);
        }
    };

    /**
     * 进行视频播放
     */
    private void showFakeVideo() {
        // The ring started in initListener is stopped here, when the call is accepted.
        CallSoundManager.INSTANCE.stop();
        binding.callInContainer.setVisibility(View.GONE);
        binding.underwayContainer.setVisibility(View.VISIBLE);
        binding.userLeft.getRoot().setVisibility(View.GONE);

        // Playback and countdown start together, so the countdown measures time the video is on
        // screen.
        binding.videoView.startPlayLogic();
        startCountdown();
    }

    /**
     * 格式化为 时:分:秒，一小时及以上时显示 00:00:00
     */
    private String formatHms(int second) {
        String str = "";
        // Examples: 5 gives "00:00:05", 75 gives "00:01:15" and 3599 gives "00:59:59". 3600 or
        // more gives "00:00:00".
        if (second < 10) {
            str = "00:00:0" + second;
        } else if (second < 60) {
            str = "00:00:" + second;
        } else if (second < 60 * 60) {
            int minute = second / 60;
            int second1 = second - minute * 60;
            if (minute < 10) {
                if (second1 < 10) {
                    str = "00:0" + minute + ":0" + second1;
                } else {
                    str = "00:0" + minute + ":" + second1;
                }
            } else {
                if (second1 < 10) {
                    str = "00:" + minute + ":0" + second1;
                } else {
                    str = "00:" + minute + ":" + second1;
                }
            }

        } else {
            str = "00:00:00";
        }
        return str;
    }

    /**
     * 格式化为 分:秒，一小时及以上时返回空串
     */
    private String formatCountdown(int second) {
        String str = "";
        // Examples: 7 gives "00:07", 65 gives "01:05" and 600 gives "10:00". 3600 or more gives an
        // empty string.
        if (second < 10) {
            str = "00:0" + second;
        } else if (second < 60) {
            str = "00:" + second;
        } else if (second < 60 * 60) {
            int minute = second / 60;
            int second1 = second - minute * 60;
            if (minute < 10) {
                if (second1 < 10) {
                    str = "0" + minute + ":0" + second1;
                } else {
                    str = "0" + minute + ":" + second1;
                }
            } else {
                if (second1 < 10) {
                    str = minute + ":0" + second1;
                } else {
                    str = minute + ":" + second1;
                }
            }

        } else {
            str = "";
        }
        return str;
    }

    /**
     * run() executes on the Timer thread, so each tick is posted to mainHandler. Views may only be
     * touched on the main thread, and this also keeps remainingSeconds on one thread.
     */
    private class CountdownTask extends TimerTask {
        /**
         * Elapsed ticks, shown as call time. On the third tick i is 3 and 15 has dropped to 12, so
         * the labels show "00:03" and "12".
         */
        private int i = 0;

        @Override
        public void run() {
            mainHandler.post(() -> {
                i++;
                remainingSeconds--;
                // Only the tick that lands exactly on 0 opens the membership page and closes this
                // one. Ticks that arrive before onDestroy see negative values and change nothing.
                if (remainingSeconds == 0) {
                    BuyMemberShipActivity.start(CallVFakeActivity.this);
                    finish();
                    return;
                }
                if (remainingSeconds >= 0) {
                    binding.callInTimeText.setText(remainingSeconds + "");
                    binding.callUnderway.timer.setText(formatCountdown(i));
                }
            });
        }
    }

    // 初始化摄像头
    private final int FACING_FRONT = 1; // 前置摄像头id赋值
    private final int FACING_BACK = 2; // 后置摄像头id赋值
    private int cameraFacing = FACING_FRONT; // 设置摄像头的前后置,先定位为前置
    private SurfaceHolder surfaceHolder; // 预览surfaceview的holder，holder是surfaceview的控制器


    /**
     * Scans every camera; when several share a facing, the highest index wins. Returns null when
     * the requested facing has none, but cameraFacing is still updated.
     */
    @SuppressLint("NewApi")
    private Camera openCamera(int type) { // 打开两个摄像头中的其中一个
        int frontIndex = -1;
        int backIndex = -1;
        int cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int cameraIndex = 0; cameraIndex < cameraCount; cameraIndex++) {
            Camera.getCameraInfo(cameraIndex, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontIndex = cameraIndex;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backIndex = cameraIndex;
            }
        }

        cameraFacing = type;
        if (type == FACING_FRONT && frontIndex != -1) {
            return Camera.open(frontIndex);
        } else if (type == FACING_BACK && backIndex != -1) {
            return Camera.open(backIndex);
        }
        return null;
    }

    private void startCountdown() {
        // Any running countdown is cancelled first, so two timers never decrement remainingSeconds
        // together.
        stopCallTimer();
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        // The first tick comes after 1000 ms, then one every 1000 ms.
        countdownTimer.schedule(countdownTask, 1000, 1000);
    }

    private void releaseCamera() {
        // Does nothing when no camera is open, so onDestroy may call it after the surface has
        // already released the camera.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void stopCallTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * 重新启动摄像头，传入当前摄像头的类
     */
    private void reopenCamera() {
        // Any failure, including a null from openCamera when that facing is absent, lands in the
        // catch. The preview then stays off and camera may be left null.
        try {
            camera.stopPreview(); // 停掉原来摄像头的预览
            camera.release(); // 释放资源
            camera = openCamera(cameraFacing != FACING_FRONT ? FACING_BACK : FACING_FRONT); // 重新开启摄像头
            camera.setPreviewDisplay(binding.selfSurfaceView.getHolder()); // 重新设置预览画面
            // 90 degrees matches the portrait layout.
            camera.setDisplayOrientation(90);
            camera.startPreview(); // 重新开始预览
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set on the first accept tap, so repeated taps send only one availability check. Reset only
     * when the check fails. While set, the timed CallOverByCIDEvent no longer closes the page.
     */
    private boolean clicked;

    private void onUpgradeClick(View view) {
        BuyMemberShipActivity.start(this);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onHangupClick(View view) {
        if (clicked) {
            return;
        }
        clicked = true;
        presenter.checkVideoAvailability();
    }

    @Override
    public void onVideoCheckResult(boolean available) {
        // A false result opens the membership page and leaves clicked set, so further accept taps
        // do nothing.
        if (available) {
            showFakeVideo();
            presenter.reportVideoUsage();
        } else {
            BuyMemberShipActivity.start(this);
        }
    }

    @Override
    public void onVideoCheckError() {
        // Cleared so the user can tap accept again after a failed check.
        clicked = false;
        BuyMemberShipActivity.start(this);
    }

    private void onToggleClick(View view) {
        muted = !muted;
        binding.callUnderway.mute.setSelected(muted);
    }

    private void onSwitchCameraClick(View view) {
        // Flip first, because reopenCamera opens whatever facing cameraFacing holds.
        this.cameraFacing = cameraFacing == FACING_FRONT ? FACING_BACK : FACING_FRONT;
        reopenCamera();
    }

    private void openCameraPreview(SurfaceHolder holder) {
        camera = openCamera(cameraFacing); // 打开指定摄像头（前或后）
        if (camera == null) {
            return;
        }
        camera.setDisplayOrientation(90); // 设置方向为竖屏
        Camera.Parameters p = camera.getParameters();
        camera.setParameters(p);
        try {
            camera.setPreviewDisplay(holder); // 设置camera的holder
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview(); // 启动camera预览
    }

    @Override
    protected boolean readIntentExtras() {
        // CustomCallRouter puts invent_channelId. It ties this page to the CallOverByCIDEvent for
        // the same channel.
        userBean = getIntent().getParcelableExtra(EXTRA_USER);
        imRoomId = getIntent().getStringExtra("invent_channelId");
        // Defaults to 15 and is capped at 15: 30 becomes 15, and 8 stays 8.
        remainingSeconds = Math.min(getIntent().getIntExtra(EXTRA_VIDEO_DURATION, 15), 15);
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // Without a video there is nothing to show, so the page closes, and true is returned
        // together with finish().
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void initListener() {
        ImageLoader.INSTANCE.loadUrlWithPlaceholder(this, userBean.in, binding.bgImage, R.drawable.call_bg_placeholder, R.drawable.call_bg_placeholder);
        binding.userLeft.nickname.setText(userBean.ne);
        binding.userLeft.vip.setVisibility(userBean.vp ? View.VISIBLE : View.GONE);
        binding.userLeft.gender.setText(userBean.e + "");
        // The level text is selected only when the level is exactly 1.
        binding.userLeft.gender.setSelected(TextUtils.equals(userBean.e + "", "1"));
        if (!TextUtils.isEmpty(userBean.de)) {
            binding.userLeft.distance.setVisibility(View.VISIBLE);
            binding.userLeft.distance.setText(userBean.de + "km");
        } else {
            binding.userLeft.distance.setVisibility(View.GONE);
        }
        // Location falls back from ty to cy, and is hidden when both are empty.
        if (!TextUtils.isEmpty(userBean.ty)) {
            binding.userLeft.region.setVisibility(View.VISIBLE);
            binding.userLeft.region.setText(userBean.ty);
        } else if (!TextUtils.isEmpty(userBean.cy)) {
            binding.userLeft.region.setVisibility(View.VISIBLE);
            binding.userLeft.region.setText(userBean.cy);
        } else {
            binding.userLeft.region.setVisibility(View.GONE);
        }
        CallSoundManager.INSTANCE.startRing();
    }

    @Override
    public void initView() {
        GSYVideoType.setShowType(4);
        binding.videoView.setMute(false);
        // Looping keeps a short clip playing until the countdown closes the page.
        binding.videoView.setLooping(true);
        binding.toolsTop.smallVideo.setVisibility(View.INVISIBLE);

        binding.callInTitleText.setText(R.string.call_v_fake_title, SuperTextView.TextSpanConfig
                .obtain()
                .setTextResId(R.string.call_v_fake_free)
                .setColorRes(R.color.color_07d403)
                .setBold(true));
        // Shows the full free duration, e.g. 15 as "00:00:15".
        binding.timeText.setText(formatHms(remainingSeconds));
        binding.callInTimeText.setText(remainingSeconds + "");

        binding.videoView.setUrl(videoUrl);
        surfaceHolder = binding.selfSurfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The camera opens only after this callback sees the surface created.
        surfaceHolder.addCallback(surfaceCallback);

        binding.vipOpenImage.setOnClickListener(this::onUpgradeClick);
        // Accept starts the availability check; reject and end both just close the page.
        binding.callIn.accept.setOnClickListener(this::onHangupClick);
        binding.callIn.reject.setOnClickListener(this::onCloseClick);
        binding.callUnderway.over.setOnClickListener(this::onBackClick);
        binding.callUnderway.mute.setOnClickListener(this::onToggleClick);
        binding.toolsTop.cameraFlipped.setOnClickListener(this::onSwitchCameraClick);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverEvent(CallOverEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverByCIDEvent(CallOverByCIDEvent event) {
        // Once the call is accepted, a timed close for this channel is ignored.
        if (clicked) {
            return;
        }
        // With no channel id this event never closes the page. Ids are compared ignoring case.
        if (TextUtils.isEmpty(imRoomId)) {
            return;
        }
        if (imRoomId.equalsIgnoreCase(event.channelId)) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        VideoManagerPool.releaseAllMatching(toString());
        releaseCamera();
        if (surfaceCallback != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        stopCallTimer();
        // Removes the downloaded clip. When the download failed, videoUrl holds the remote
        // address, which is not found as a file and is left alone.
        try {
            File file = new File(videoUrl);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void startCallIn() {

    }

    @Override
    protected void onPeerJoined(int uid) {

    }

    @Override
    protected void onExitConfirmed() {
        finish();
    }

    @Override
    protected CallType getCallType() {
        return CallType.TYPE_FAKE_VIDEO;
    }

    @Override
    protected void onCallPaused() {

    }

    @Override
    protected void onSmallWindowShown() {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public ActivityCallVFakeBinding createBinding() {
        return ActivityCallVFakeBinding.inflate(getLayoutInflater());
    }


}
