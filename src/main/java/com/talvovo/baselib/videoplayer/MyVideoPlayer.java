package com.talvovo.baselib.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.talvovo.live.R;

/**
 * The image viewer's video player: layout_videos with a cover image in its thumb area, and the
 * top and bottom bars and the start button shown or hidden together.
 */
public class MyVideoPlayer extends MyStandardGSYVideoPlayer {
    private PhotoView coverImage;

    public MyVideoPlayer(Context context) {
        this(context, null);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverImage = new PhotoView(context);
        ((ViewGroup) findViewById(R.id.thumb)).addView(coverImage,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_videos;
    }

    public void setVideoUrl(String url) {
        setUp(url, true, "");
    }

    public PhotoView getCoverImageView() {
        return coverImage;
    }

    public PhotoView getSmallCoverImageView() {
        return findViewById(R.id.iv_small_cover);
    }

    public View getLoadingView() {
        return findViewById(R.id.loading);
    }

    public void showWidgets() {
        setWidgetsVisibility(View.VISIBLE);
    }

    public void hideWidgets() {
        setWidgetsVisibility(View.GONE);
    }

    private void setWidgetsVisibility(int visibility) {
        findViewById(R.id.layout_top).setVisibility(visibility);
        findViewById(R.id.layout_bottom).setVisibility(visibility);
        getStartButton().setVisibility(visibility);
    }
}
