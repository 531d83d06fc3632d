/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;
import com.flyjingfish.openimagelib.photoview.PhotoView;
import com.flyjingfish.openimagelib.widget.LoadingView;

/** The full-screen viewer: one page per item, images through ImageFragment, videos through the app's pages. */
public class ViewerActivity extends AppCompatActivity {
    private OpenImage request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = OpenImage.current;
        if (request == null) {
            finish();
            return;
        }
        ViewPager2 pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                OpenImageUrl item = request.items.get(position);
                VideoFragmentCreate videoCreate = OpenImageConfig.getInstance().getVideoFragmentCreate();
                BaseFragment page = item.getType() == MediaType.VIDEO && videoCreate != null
                        ? videoCreate.createFragment() : new ImageFragment();
                if (page instanceof BaseImageFragment) {
                    ((BaseImageFragment<?>) page).openImageUrl = item;
                }
                return page;
            }

            @Override
            public int getItemCount() {
                return request.items.size();
            }
        });
        CompositePageTransformer transformers = new CompositePageTransformer();
        for (ViewPager2.PageTransformer transformer : request.pageTransformers) {
            transformers.addTransformer(transformer);
        }
        pager.setPageTransformer(transformers);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (request.onSelectMediaListener != null) {
                    request.onSelectMediaListener.onSelect(request.items.get(position), position);
                }
            }
        });
        setContentView(pager);
        pager.setCurrentItem(Math.max(0, Math.min(request.clickDataPosition, request.items.size() - 1)), false);
    }

    /** The page for an image item: the image, full screen, with a spinner while it loads. */
    public static class ImageFragment extends BaseImageFragment<LoadingView> {
        private PhotoView photoView;
        private LoadingView loadingView;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            photoView = new PhotoView(inflater.getContext());
            photoView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
            root.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
            loadingView = new LoadingView(inflater.getContext());
            root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            return root;
        }

        @Override
        protected PhotoView getPhotoView() {
            return photoView;
        }

        @Override
        protected PhotoView getSmallCoverImageView() {
            return null;
        }

        @Override
        protected LoadingView getLoadingView() {
            return loadingView;
        }

        @Override
        protected void loadImageFinish(boolean show) {
            if (openImageUrl != null && openImageUrl.getImageUrl() != null
                    && OpenImageConfig.getInstance().getBigImageHelper() != null) {
                OpenImageConfig.getInstance().getBigImageHelper()
                        .loadImage(requireContext(), openImageUrl.getImageUrl(), photoView);
            }
        }
    }
}
