/*
 * Viewer page for one video inside the image viewer, built on a GSY-based player view from a view
 * binding. Playback starts once the enter transition has ended and the viewer has reported the
 * load finished, and only while the fragment is resumed. The player's key in VideoManagerPool is
 * paused and resumed with the fragment and released when the view is destroyed. Drag-to-close and
 * scale gestures hide the player controls while they run.
 */
package com.talvovo.live.ui.openImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.flyjingfish.openimagelib.BaseImageFragment;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;
import com.talvovo.baselib.videoplayer.VideoManagerPool;
import com.talvovo.live.R;
import com.talvovo.live.databinding.FragmentVideoPlayerBinding;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

public class VideoPlayerFragment extends BaseImageFragment<LoadingView> {
    /**
     * Key of this page's player in VideoManagerPool; while it is null, every pool call is skipped.
     */
    protected String videoKey;
    protected FragmentVideoPlayerBinding binding;

    /**
     * Set as soon as a start is scheduled, not when playback actually begins, so a deferred start
     * is never queued twice.
     */
    protected boolean playStarted = false;
    /**
     * Set once by loadImageFinish and not reset in this class.
     */
    protected boolean dataReady = false;

    @Override
    protected void hideLoading(LoadingView targetView) {
        super.hideLoading(targetView);
        // The start button is hidden while loading and shown again afterwards, so playback cannot
        // be started mid-load.
        binding.videoPlayer.getStartButton().setVisibility(View.VISIBLE);
    }

    @Override
    protected void showLoading(LoadingView targetView) {
        super.showLoading(targetView);
        binding.videoPlayer.getStartButton().setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentVideoPlayerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected PhotoView getPhotoView() {
        return binding.videoPlayer.getCoverImageView();
    }

    @Override
    protected PhotoView getSmallCoverImageView() {
        return binding.videoPlayer.getSmallCoverImageView();
    }

    @Override
    protected LoadingView getLoadingView() {
        return (LoadingView) binding.videoPlayer.getLoadingView();
    }
    @Override
    protected View getItemClickableView() {
        return binding.videoPlayer;
    }

    @Override
    public View getExitImageView() {
        // Makes the thumbnail layout visible before the exit view is handed back.
        binding.videoPlayer.getThumbImageViewLayout().setVisibility(View.VISIBLE);
        return super.getExitImageView();
    }

    // Starts playback only once, and only when the fragment is resumed
    protected void tryStartPlayback() {
        // Needs isTransitionEnd, dataReady from loadImageFinish, and no earlier start.
        // loadImageFinish and onTransitionEnd both call this, so the guard keeps a second start
        // from being queued.
        if (isTransitionEnd && dataReady && !playStarted) {
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                playVideo();
            } else {
                // The observer calls playVideo on the first ON_RESUME and removes itself, so later
                // resumes do not start playback again.
                getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            playVideo();
                            owner.getLifecycle().removeObserver(this);
                        }
                    }
                });
            }
            playStarted = true;
        }
    }

    @Override
    protected void loadImageFinish(boolean show) {
        // The show argument is ignored; any finished load counts as data being ready.
        dataReady = true;
        tryStartPlayback();
    }

    @Override
    protected void onTransitionEnd() {
        super.onTransitionEnd();
        tryStartPlayback();
    }

    protected void playVideo() {
        // MsgVideoPlayerFragment overrides this to play a downloaded attachment instead of this
        // URL.
        binding.videoPlayer.setVideoUrl(openImageUrl.getVideoUrl());
        binding.videoPlayer.startPlayLogic();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.videoPlayer.findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        videoKey = binding.videoPlayer.getVideoKey();
        binding.videoPlayer.hideWidgets();
        // Reset for each new view, so a recreated view can start playback again.
        playStarted = false;
    }

    @Override
    protected void onTouchClose(float xRatio) {
        super.onTouchClose(xRatio);
        // The video surface is hidden while the page is dragged closed.
        View thumbLayout = binding.videoPlayer.findViewById(R.id.surface_container);
        thumbLayout.setVisibility(View.GONE);
        binding.videoPlayer.hideWidgets();
    }

    @Override
    protected void onTouchScale(float yRatio) {
        super.onTouchScale(yRatio);
        binding.videoPlayer.hideWidgets();
        // Controls come back only when yRatio returns to exactly 0; any other value keeps them
        // hidden.
        if (yRatio == 0f) {
            binding.videoPlayer.showWidgets();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoKey != null) {
            // Releases this page's player from the pool once its view is gone.
            VideoManagerPool.releaseAndRemove(videoKey);
        }
    }

    private void onBackClicked(View view) {
        close();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the show type, a setting shared by all players, to the default each time the page
        // resumes.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        if (videoKey != null) {
            VideoManagerPool.resumeByKey(videoKey);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only this page's player, found by its key.
        if (videoKey != null) {
            VideoManagerPool.pauseByKey(videoKey);
        }
    }
}
