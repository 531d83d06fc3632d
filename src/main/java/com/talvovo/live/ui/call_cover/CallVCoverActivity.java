package com.talvovo.live.ui.call_cover;

import android.text.TextUtils;
import android.view.View;

import com.talvovo.baselib.videoplayer.VideoManagerPool;
import com.talvovo.live.call.sound.CallSoundManager;
import com.talvovo.live.databinding.ActivityCallVCoverBinding;
import com.talvovo.live.ui.buy.BuyMemberShipActivity;
import com.talvovo.live.ui.call.BaseCallFrameActivity;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import calltype.CallType;
import event.CallOverByCIDEvent;
import event.CallOverEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallVCoverActivity extends BaseCallFrameActivity<CallCoverPresenterImpl, CallCoverModelImpl, ActivityCallVCoverBinding> implements CallCoverContract.CallCoverView {

    public static final String VIDEO_URL_EXTRA = "intent_param_string_video_url";
    private String videoUrl;
    private boolean exiting;

    @Override
    protected boolean readIntentExtras() {
        imRoomId = getIntent().getStringExtra("invent_channelId");
        videoUrl = getIntent().getStringExtra(VIDEO_URL_EXTRA);
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        GSYVideoType.setShowType(4);
        binding.videoView.setMute(true);
        binding.videoView.setLooping(false);
        binding.videoView.setGSYStateUiListener(this::onPlayerStateChanged);
        binding.videoView.setUrl(videoUrl);
        binding.videoView.startPlayLogic();
        CallSoundManager.INSTANCE.stop();
        binding.callIn.reject.setOnClickListener(this::onCloseClick);
        binding.callIn.accept.setOnClickListener(this::onUpgradeClick);
    }

    @Override
    protected CallType getCallType() {
        return CallType.TYPE_COVER_VIDEO;
    }

    @Override
    protected void startCallIn() {

    }

    @Override
    protected void onCallPaused() {

    }

    @Override
    protected void onPeerJoined(int uid) {

    }

    @Override
    protected void onExitConfirmed() {
        finish();
    }

    @Override
    protected void onSmallWindowShown() {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ActivityCallVCoverBinding createBinding() {
        return ActivityCallVCoverBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverByCIDEvent(CallOverByCIDEvent event) {
        if (!exiting) {
            if (!TextUtils.isEmpty(imRoomId) && imRoomId.equalsIgnoreCase(event.channelId)) {
                finish();
            }
        }
    }


    @Override
    public void onDestroy() {
        VideoManagerPool.releaseAllMatching(this.toString());
        super.onDestroy();
    }

    private void onPlayerStateChanged(int state) {
        // close once playback fails or completes
        if (state == 7 || state == 6) {
            finish();
        }
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onUpgradeClick(View view) {
        if (exiting) {
            return;
        }
        exiting = true;
        BuyMemberShipActivity.start(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallOverEvent(CallOverEvent event) {
        finish();
    }

}
