package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.k0_2;
import com.talvovo.live.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public enum GlideImageEngine implements ImageEngine {
    INSTANCE;

    /**
     * 加载相册目录封面
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context)
                .u()
                .q(url)
                .w0( 180, 180)
                .G0( 0.5f)
                .P0(new com.bumptech.glide.load.resource.bitmap.m_2(), new k0_2( 8))
                .x0(R.drawable.ps_image_placeholder)
                .l1(imageView);
    }

    /**
     * 加载图片列表图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context)
                .q(url)
                .w0( 200, 200)
                .i()
                .x0(R.drawable.ps_image_placeholder)
                .l1(imageView);

    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片路径
     * @param imageView 承载图片ImageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context)
                .q(url)
                .l1(imageView);
    }

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param imageView 承载图片ImageView
     * @param url       图片路径
     * @param maxWidth  宽度
     * @param maxHeight 高度
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context)
                .q(url)
                .w0(maxWidth, maxHeight)
                .l1(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context).R();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        com.bumptech.glide.Glide.E(context).T();
    }
}
