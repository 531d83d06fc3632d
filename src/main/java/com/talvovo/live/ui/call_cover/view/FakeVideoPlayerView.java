package com.talvovo.live.ui.call_cover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.talvovo.baselib.videoplayer.VideoManagerPool;
import com.talvovo.baselib.utils.ImageLoader;
import com.talvovo.live.R;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.UUID;

public class FakeVideoPlayerView extends StandardGSYVideoPlayer {

    private boolean muted = false;
    private String playerTag;
    private ImageView coverImage;
    private Context context;

    public FakeVideoPlayerView(Context context) {
        super(context);
    }

    public void setUrl(String url) {
        setUp(url, true, "");
    }

    public void loadCover(String videoUrl, String coverUrl,int loadingHolderId,int failHolderId) {
        if (coverImage != null) {
            ImageLoader.INSTANCE.loadUrlWithPlaceholder(getContext(),coverUrl,coverImage,loadingHolderId,failHolderId);
        }
        setUp(videoUrl, true, "");
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        super.getGSYVideoManager();
        GSYVideoBaseManager videoGsyManager = VideoManagerPool.getOrCreate(playerTag);
        videoGsyManager.initContext(getContext().getApplicationContext());
        videoGsyManager.setNeedMute(muted);
        return videoGsyManager;
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进
        mChangePosition = false;
        //不给触摸音量
        mChangeVolume = false;
        //不给触摸亮度
        mBrightness = false;
    }

    public FakeVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerTag = context.toString() + "$" + UUID.randomUUID().toString();
        coverImage = (ImageView) this.findViewById(R.id.iv_cover);
        this.context = context;
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {

    }


    public boolean isMuted() {
        return muted;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_strategy_video_player;
    }


    public void setMute(boolean muted) {
        this.muted = muted;
    }
}
