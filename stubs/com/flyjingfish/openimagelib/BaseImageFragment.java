/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.listener.BigImageHelper;
import com.flyjingfish.openimagelib.listener.OnLoadCoverImageListener;
import com.flyjingfish.openimagelib.photoview.PhotoView;

/**
 * A page that shows one item: it loads the item's cover into getPhotoView() through the app's
 * BigImageHelper, calls loadImageFinish, and once the page is in front calls onTransitionEnd.
 */
public abstract class BaseImageFragment<T extends View> extends BaseFragment {
    protected OpenImageUrl openImageUrl;
    protected boolean isTransitionEnd;

    protected abstract PhotoView getPhotoView();

    protected abstract PhotoView getSmallCoverImageView();

    protected abstract T getLoadingView();

    protected void showLoading(T targetView) {
        if (targetView != null) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading(T targetView) {
        if (targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }

    protected View getItemClickableView() {
        return getPhotoView();
    }

    public View getExitImageView() {
        return getPhotoView();
    }

    /** Called once the cover is shown (show true) or failed to load (show false). */
    protected void loadImageFinish(boolean show) {
    }

    protected void onTransitionEnd() {
    }

    protected void onTouchClose(float xRatio) {
    }

    protected void onTouchScale(float yRatio) {
    }

    private void finish(boolean coverShown) {
        if (isAdded()) {
            hideLoading(getLoadingView());
            loadImageFinish(coverShown);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View clickable = getItemClickableView();
        if (clickable != null) {
            clickable.setOnClickListener(v -> close());
        }
        String url = openImageUrl == null ? null
                : openImageUrl.getCoverImageUrl() != null ? openImageUrl.getCoverImageUrl() : openImageUrl.getImageUrl();
        PhotoView photoView = getPhotoView();
        OpenImage request = OpenImage.current;
        if (url == null || photoView == null) {
            loadImageFinish(false);
        } else if (request != null && request.itemLoadHelper != null) {
            // The app loads the cover the way its list shows it and reports back.
            showLoading(getLoadingView());
            request.itemLoadHelper.loadImage(requireContext(), openImageUrl, url, photoView,
                    photoView.getWidth(), photoView.getHeight(), new OnLoadCoverImageListener() {
                        // Reported from inside the app's image callback, where no new load may start:
                        // the full image is loaded after it returns.
                        @Override
                        public void onLoadImageSuccess() {
                            photoView.post(() -> finish(true));
                        }

                        @Override
                        public void onLoadImageFailed() {
                            photoView.post(() -> finish(false));
                        }
                    });
        } else {
            BigImageHelper helper = OpenImageConfig.getInstance().getBigImageHelper();
            if (helper != null) {
                helper.loadImage(requireContext(), url, photoView);
            }
            loadImageFinish(helper != null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isTransitionEnd) {
            isTransitionEnd = true;
            onTransitionEnd();
        }
    }
}
