/*
 * Builds Glide image requests for ImageView targets through a single enum instance. Each loader
 * follows the same path. It puts transformations in an array, wraps them in RequestOptions, and
 * starts a request from GlideHelper.withContext(context). It then sets the source (a URL string,
 * resource id or File) and adds placeholder and error drawables, a fixed size or a listener where
 * wanted, and ends with into(view). The class keeps no state of its own. dpToPx reads display
 * metrics from BaseApp.getInstance() rather than from the passed context, so every radius-based
 * loader depends on that app object being available.
 */
package com.talvovo.baselib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.talvovo.baselib.BaseApp;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;

/**
 * An enum with one constant, so callers reach every loader through ImageLoader.INSTANCE.
 */
public enum ImageLoader {

    /**
     * The only instance. Enum semantics create it once per class loader.
     */
    INSTANCE;

    public void loadWithDefaults(Context context, String url, ImageView view) {
        // Glide's transform(Transformation...) runs the entries in array order. CenterCrop first
        // fills the target bounds, then ImageTransformation works on that cropped bitmap, and
        // CircleCrop cuts the round shape last.
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        // No placeholder or error drawable is set, so Glide's defaults apply while the load is
        // pending or after it fails.
        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Unlike loadWithDefaults, this array has no leading CenterCrop entry. placeholderResId and
     * fallbackResId are drawable resource ids handed on unchanged.
     */
    public void loadWithPlaceholders(Context context, String url, ImageView view,
                                     @DrawableRes int placeholderResId,
                                     @DrawableRes int fallbackResId) {
        // Without a leading CenterCrop, ImageTransformation receives the bitmap at its decoded
        // size rather than cropped to the view's aspect ratio.
        Transformation[] transformations = {
                new ImageTransformation(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        // The placeholder shows while loading and the error drawable shows on failure. Glide also
        // shows the error drawable for a null url when no fallback drawable is set.
        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .into(view);
    }

    /**
     * radiusDp is in dp and goes through dpToPx on every call. For example, 8 dp on a 480 dpi
     * screen reaches RoundedCorners as 24 px.
     */
    public void loadWithRadius(Context context, String url, ImageView view, int radiusDp) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped result
        // and sit at the visible edges of the view.
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Same chain as loadWithRadius, plus placeholder and error drawables.
     */
    public void loadWithRadiusAndPlaceholders(Context context, String url, ImageView view, int radiusDp,
                                              @DrawableRes int placeholderResId,
                                              @DrawableRes int fallbackResId) {
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        // Here the drawables are set before apply(options), the reverse of loadWithPlaceholders.
        // Glide's apply only overrides fields the options actually set, and these options set none
        // of the drawables, so both orders give the same request.
        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * Rectangular crop with no circle or corner shaping. ImageTransformation runs on the
     * center-cropped bitmap.
     */
    public void loadCropped(Context context, String url, ImageView view) {
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Same as loadCropped, with placeholder and error drawables added to the chain.
     */
    public void loadCroppedWithPlaceholders(Context context, String url, ImageView view,
                                            @DrawableRes int placeholderResId,
                                            @DrawableRes int fallbackResId) {
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * widthPx and heightPx are raw pixels and are not passed through dpToPx.
     */
    public void loadResized(Context context, String url, ImageView view, int widthPx, int heightPx) {
        Transformation[] transformations = {
                new CenterCrop(),
                new ImageTransformation()
        };
        // override fixes the target size instead of measuring the view, and CenterCrop then fills
        // that size. For example, a 400x400 source with override(200, 100) is scaled to 200x200
        // and cropped to 200x100.
        RequestOptions options = new RequestOptions()
                .transform(transformations)
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Takes an int resource id instead of a URL, so load(int) is used in place of load(String). No
     * ImageTransformation is applied to resources.
     */
    public void loadResourceId(Context context, int resId, ImageView view) {
        // CenterCrop then CircleCrop gives a circular image cut from the center of the resource.
        Transformation[] transformations = {
                new CenterCrop(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        // Glide resolves the int through the request context's resources, so resId must exist in
        // that context's package.
        GlideHelper.withContext(context)
                .load(resId)
                .apply(options)
                .into(view);
    }

    /**
     * Same circular crop as loadResourceId, but the source is a File on disk.
     */
    public void loadFileWithPlaceholders(Context context, File file, ImageView view,
                                         @DrawableRes int placeholderResId,
                                         @DrawableRes int fallbackResId) {
        // Like the resource and URL circle loaders, this array has no ImageTransformation step.
        Transformation[] transformations = {
                new CenterCrop(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(file)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * Same circle output as loadWithDefaults but skips ImageTransformation.
     */
    public void loadUrl(Context context, String url, ImageView view) {
        Transformation[] transformations = {
                new CenterCrop(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * loadUrl with placeholder and error drawables added.
     */
    public void loadUrlWithPlaceholders(Context context, String url, ImageView view,
                                        @DrawableRes int placeholderResId,
                                        @DrawableRes int fallbackResId) {
        Transformation[] transformations = {
                new CenterCrop(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * The circle is cut from a bitmap sized by override rather than by the view. For example,
     * 120x80 is first center-cropped to 120x80 and then CircleCrop cuts a centered circle out of
     * it.
     */
    public void loadUrlResized(Context context, String url, ImageView view, int widthPx, int heightPx) {
        Transformation[] transformations = {
                new CenterCrop(),
                new CircleCrop()
        };
        RequestOptions options = new RequestOptions()
                .transform(transformations)
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * No RequestOptions are applied here. The file is shown with Glide's default sizing, scaling
     * and caching, plus the two drawables.
     */
    public void loadFileUncached(Context context, File file, ImageView view,
                                 @DrawableRes int placeholderResId,
                                 @DrawableRes int fallbackResId) {
        GlideHelper.withContext(context)
                .load(file)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .into(view);
    }

    /**
     * Inserts asBitmap() before the source is set. All other URL loaders omit it and start directly
     * with load(url).
     */
    public void loadBitmap(Context context, String url, ImageView view,
                           @DrawableRes int placeholderResId,
                           @DrawableRes int fallbackResId) {
        // asBitmap switches the request to decode a Bitmap instead of a Drawable. An animated GIF
        // source therefore shows only its first frame.
        GlideHelper.withContext(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .into(view);
    }

    /**
     * Bitmap request with a fixed pixel size and no transformation.
     */
    public void loadBitmapResized(Context context, String url, ImageView view, int widthPx, int heightPx,
                                  @DrawableRes int placeholderResId,
                                  @DrawableRes int fallbackResId) {
        // Only override is set, so the bitmap is decoded to fit widthPx x heightPx without
        // cropping.
        RequestOptions options = new RequestOptions()
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * The bare request: no transformation, size or drawables.
     */
    public void loadPlainUrl(Context context, String url, ImageView view) {
        GlideHelper.withContext(context)
                .load(url)
                .into(view);
    }

    /**
     * Matches loadUrlWithPlaceholders without the CenterCrop and CircleCrop transformations.
     */
    public void loadUrlWithPlaceholder(Context context, String url, ImageView view,
                                       int placeholderResId,
                                       @DrawableRes int fallbackResId) {
        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .into(view);
    }

    /**
     * Sizes the decode through override only. The ImageView's own scale type decides how the
     * result fits the view.
     */
    public void loadResizedWithPlaceholders(Context context, String url, ImageView view,
                                            int widthPx, int heightPx,
                                            @DrawableRes int placeholderResId,
                                            @DrawableRes int fallbackResId) {
        RequestOptions options = new RequestOptions()
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * Rounded-corner loader for a File source. Unlike loadWithRadius, it has no
     * ImageTransformation step.
     */
    public void loadFileRounded(Context context, File file, ImageView view, int radiusDp,
                                @DrawableRes int placeholderResId,
                                @DrawableRes int fallbackResId) {
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(file)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * URL version of loadFileRounded without drawables. radiusDp is converted on each call.
     */
    public void loadRounded(Context context, String url, ImageView view, int radiusDp) {
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * loadRounded with placeholder and error drawables.
     */
    public void loadRoundedWithPlaceholders(Context context, String url, ImageView view, int radiusDp,
                                            @DrawableRes int placeholderResId,
                                            @DrawableRes int fallbackResId) {
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .into(view);
    }

    /**
     * The listener receives Glide's ready and failed callbacks for the Drawable. If a callback
     * returns true, Glide does not set the result on the view itself.
     */
    public void loadRoundedWithListener(Context context, String url, ImageView view, int radiusDp,
                                        @DrawableRes int placeholderResId,
                                        @DrawableRes int fallbackResId,
                                        RequestListener<Drawable> listener) {
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        // addListener adds to any listeners already on the builder instead of replacing them. It
        // comes after apply, which carries no listener.
        GlideHelper.withContext(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(fallbackResId)
                .apply(options)
                .addListener(listener)
                .into(view);
    }

    /**
     * cornerType is passed straight to RoundedCornersTransformation together with the converted radius and a fixed 0.
     */
    public void loadWithTransformation(Context context, String url, ImageView view, int radiusDp,
                                       jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType) {
        // Unlike RoundedCorners, this wasabeef transformation rounds only the corners chosen by
        // cornerType. The 0 is its margin, so the rounding starts at the bitmap edge.
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCornersTransformation(dpToPx(radiusDp), 0, cornerType)
        };
        RequestOptions options = new RequestOptions().transform(transformations);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Rounding happens on the override-sized bitmap. The radius is in dp and converted, while
     * widthPx and heightPx are used as pixels.
     */
    public void loadRoundedResized(Context context, String url, ImageView view, int radiusDp,
                                   int widthPx, int heightPx) {
        Transformation[] transformations = {
                new CenterCrop(),
                new RoundedCorners(dpToPx(radiusDp))
        };
        RequestOptions options = new RequestOptions()
                .transform(transformations)
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Fixed-size decode with no transformation, the same as loadResizedWithPlaceholders minus the
     * drawables.
     */
    public void loadSized(Context context, String url, ImageView view, int widthPx, int heightPx) {
        RequestOptions options = new RequestOptions()
                .override(widthPx, heightPx);

        GlideHelper.withContext(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    // Convert dp to pixels
    public static int dpToPx(float dp) {
        // densityDpi / 160 gives the scale factor relative to a 160 dpi baseline, and + 0.5f
        // rounds before the int cast truncates. For example, 3 dp at 420 dpi gives 3 × 2.625 =
        // 7.875, plus 0.5 is 8.375, and the result is 8 px. For negative input the cast truncates
        // toward zero, so -3 dp gives -7.
        return (int) (dp * (BaseApp.getInstance().getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }

}
