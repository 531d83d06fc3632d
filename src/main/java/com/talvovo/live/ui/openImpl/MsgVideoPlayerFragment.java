/*
 * Video page for chat-message videos, where the preview item carries an IM message and the
 * attachment's local file is played. A file already transferred plays at once. Otherwise the
 * attachment is downloaded while the loading view shows, and the download callback starts
 * playback. Playback waits until the fragment is resumed, and destroying the fragment aborts a
 * pending download.
 */
package com.talvovo.live.ui.openImpl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.flyjingfish.openimagelib.widget.LoadingView;
import com.talvovo.baselib.utils.ToastUtils;
import com.talvovo.live.R;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import preview.FilePreviewItem;

import java.lang.ref.WeakReference;

public class MsgVideoPlayerFragment extends VideoPlayerFragment {
    private IMMessage currentMessage;
    /**
     * Pending attachment download, kept so onDestroy can abort it.
     */
    private AbortableFuture downloadFuture;

    @Override
    protected void playVideo() {
        // openImageUrl must be a FilePreviewItem here; any other type throws ClassCastException.
        FilePreviewItem item = (FilePreviewItem) openImageUrl;
        currentMessage = item.message;
        // Local playback needs both a transferred status and a non-empty local path.
        if (currentMessage.getAttachStatus() == AttachStatusEnum.transferred
                && !TextUtils.isEmpty(((VideoAttachment) currentMessage.getAttachment()).getPath())) {
            playLocalVideo();
        } else if ((currentMessage.getAttachment() != null) && (currentMessage.getAttachment() instanceof FileAttachment)) {
            // Attachment not available locally yet: download it first, then play
            showLoading(getLoadingView());
            downloadFuture = NIMClient.getService(MsgService.class).downloadAttachment(currentMessage, false);
            // The callback holds only a weak reference, so a slow download does not keep a closed
            // fragment alive.
            downloadFuture.setCallback(new DownloadCallback(MsgVideoPlayerFragment.this));
        }
    }

    protected void playLocalVideo() {
        // Starts only when resumed. Otherwise a one-shot observer starts playback on the next
        // ON_RESUME and then removes itself, so later resumes do not restart it.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            this.binding.videoPlayer.setVideoUrl(((VideoAttachment) currentMessage.getAttachment()).getPath());
            this.binding.videoPlayer.startPlayLogic();
        }else{
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        owner.getLifecycle().removeObserver(this);
                        MsgVideoPlayerFragment.this.binding.videoPlayer.setVideoUrl(((VideoAttachment) currentMessage.getAttachment()).getPath());
                        MsgVideoPlayerFragment.this.binding.videoPlayer.startPlayLogic();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Aborts a download still in progress when the page goes away.
        if (downloadFuture != null) {
            downloadFuture.abort();
        }
        if (currentMessage != null) {
            currentMessage = null;
        }
    }

    /**
     * Static, so the callback holds no hidden reference to the fragment.
     */
    private static class DownloadCallback implements RequestCallback<Void> {
        WeakReference<MsgVideoPlayerFragment> fragmentRef;

        public DownloadCallback(MsgVideoPlayerFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onSuccess(Void param) {
            if (fragmentRef != null) {
                MsgVideoPlayerFragment fragment = fragmentRef.get();
                // Plays only while the fragment is still added to a live, non-finishing activity;
                // a download that finishes after the user left is ignored.
                if (fragment != null &&
                        !fragment.isDetached() &&
                        fragment.getActivity() != null &&
                        !fragment.getActivity().isFinishing() &&
                        fragment.getActivity().isDestroyed() == false &&
                        fragment.isAdded()) {
                    fragment.playLocalVideo();
                }
            }
        }

        @Override
        public void onFailed(int code) {
            if (fragmentRef != null) {
                MsgVideoPlayerFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    LoadingView loadingView = fragment.getLoadingView();
                    // hideLoading also makes the start button visible again, so the user can retry
                    // after the network toast.
                    fragment.hideLoading(loadingView);
                    ToastUtils.show(R.string.news_no_network);
                }
            }
        }

        @Override
        public void onException(Throwable exception) {
            if (fragmentRef != null) {
                MsgVideoPlayerFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    LoadingView loadingView = fragment.getLoadingView();
                    fragment.hideLoading(loadingView);
                    ToastUtils.show(R.string.news_no_network);
                }
            }
        }
    }
}
