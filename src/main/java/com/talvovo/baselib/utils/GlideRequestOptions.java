/*
 * Extends Glide's RequestOptions so that every builder call returns GlideRequestOptions and
 * chained calls keep this type. The static factories come in two kinds. The six no-argument ones
 * build their options once, mark them autoClone and keep them in static fields for reuse. Those
 * that take an argument build a new instance on each call. The instance overrides only cast the
 * base result back to this type, so their behavior is that of RequestOptions.
 */
package com.talvovo.baselib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * 请求配置选项
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled caches for the no-argument factories. Each stays null until its factory is
     * first called, then returns that same object on every later call.
     */
    private static GlideRequestOptions CENTER_CROP_OPTIONS;
    private static GlideRequestOptions FIT_CENTER_OPTIONS;
    private static GlideRequestOptions DISALLOW_HARDWARE_OPTIONS;
    private static GlideRequestOptions SKIP_MEMORY_CACHE_OPTIONS;
    private static GlideRequestOptions DONT_ANIMATE_OPTIONS;
    private static GlideRequestOptions DONT_TRANSFORM_OPTIONS;

    @CheckResult
    @NonNull
    public static GlideRequestOptions noTransformation() {
        if (DONT_TRANSFORM_OPTIONS == null) {
            // The stored result is shared by all callers of noTransformation, so later changes made
            // through this reference are seen by every user.
            GlideRequestOptions result = new GlideRequestOptions().dontTransform().autoClone();
            DONT_TRANSFORM_OPTIONS = result;
        }
        return DONT_TRANSFORM_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions noAnimation() {
        if (DONT_ANIMATE_OPTIONS == null) {
            // autoClone makes Glide's later builder calls on these options work on a copy and
            // return it, leaving the cached object as it was.
            GlideRequestOptions result = new GlideRequestOptions().dontAnimate().autoClone();
            DONT_ANIMATE_OPTIONS = result;
        }
        return DONT_ANIMATE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCache() {
        if (SKIP_MEMORY_CACHE_OPTIONS == null) {
            // Passes true, so loads with these options bypass the memory cache. This static method
            // and the instance skipMemoryCache(boolean) differ only in parameters.
            GlideRequestOptions result = new GlideRequestOptions().skipMemoryCache(true).autoClone();
            SKIP_MEMORY_CACHE_OPTIONS = result;
        }
        return SKIP_MEMORY_CACHE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions disallowHardwareConfigOf() {
        if (DISALLOW_HARDWARE_OPTIONS == null) {
            // Keeps decoded bitmaps out of Bitmap.Config.HARDWARE, so their pixels stay readable,
            // for example for drawing on a software Canvas or reading pixels.
            GlideRequestOptions result = new GlideRequestOptions().disallowHardwareConfig().autoClone();
            DISALLOW_HARDWARE_OPTIONS = result;
        }
        return DISALLOW_HARDWARE_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropTransform() {
        if (CENTER_CROP_OPTIONS == null) {
            // centerCrop scales the image to fill the target and crops the overflow. fitCenter
            // below scales it to fit inside the target without cropping.
            GlideRequestOptions result = new GlideRequestOptions().centerCrop().autoClone();
            CENTER_CROP_OPTIONS = result;
        }
        return CENTER_CROP_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterTransform() {
        if (FIT_CENTER_OPTIONS == null) {
            GlideRequestOptions result = new GlideRequestOptions().fitCenter().autoClone();
            FIT_CENTER_OPTIONS = result;
        }
        return FIT_CENTER_OPTIONS;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0)  float sizeMultiplier) {
        // The multiplier scales the target size; for example, 0.5 on a 200x200 target loads at
        // 100x100. Glide rejects values outside 0 to 1 with IllegalArgumentException.
        return new GlideRequestOptions().sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions onlyRetrieveFromCacheOf(boolean flag) {
        // With true, Glide fails the load instead of fetching from the source when no cached copy
        // exists.
        return new GlideRequestOptions().onlyRetrieveFromCache(flag);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions withDecodeType(@NonNull Class<?> clazz) {
        // Sets the resource class the load decodes to, for example Bitmap.class.
        return new GlideRequestOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        // Glide uses this value, in milliseconds, as the read and write timeout for its HTTP
        // requests.
        return new GlideRequestOptions().timeout(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        // Chooses which data Glide writes to and reads from the disk cache, such as the source
        // data, the transformed resource, both or neither.
        return new GlideRequestOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        // Controls how the source is scaled down toward the target size during decoding.
        return new GlideRequestOptions().downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        // Compression format Glide uses when it encodes transformed bitmaps for its cache.
        // encodeQualityOf below sets the 0 to 100 quality for that encoding.
        return new GlideRequestOptions().encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        return new GlideRequestOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderRes(@DrawableRes int value) {
        return new GlideRequestOptions().placeholder(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderDrawable(@Nullable Drawable drawable) {
        // A null drawable is accepted. The fallback factories below follow the same resource-id
        // and drawable overload pattern.
        return new GlideRequestOptions().placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeFormat(@NonNull DecodeFormat format) {
        // DecodeFormat sets the preferred bitmap config. For example, PREFER_RGB_565 uses 2 bytes
        // per pixel against 4 for ARGB_8888.
        return new GlideRequestOptions().format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameDuration(@IntRange(from = 0) long value) {
        // Time in microseconds of the frame Glide extracts when the source is a video.
        return new GlideRequestOptions().frame(value);
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions setOption(@NonNull Option<T> option, @NonNull T value) {
        // Stores a typed Option value. The shared T ties the value's type to the option's type at
        // compile time.
        return new GlideRequestOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideSize(int size) {
        // One size is used for both width and height, so overrideSize(300) equals overrideOf(300,
        // 300).
        return new GlideRequestOptions().override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int width, int height) {
        return new GlideRequestOptions().override(width, height);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackRes(@DrawableRes int value) {
        // The fallback is shown when the model is null. The error drawable is shown when the load
        // fails.
        return new GlideRequestOptions().fallback(value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fallbackDrawable(@Nullable Drawable drawable) {
        return new GlideRequestOptions().fallback(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        // Only Bitmap transformations are accepted here. The transform overloads that take a
        // resource class serve other types.
        return new GlideRequestOptions().transform(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        // Sets the priority Glide uses to order pending loads.
        return new GlideRequestOptions().priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key key) {
        // The key is mixed into the cache keys, so changing it makes Glide treat the same model as
        // new content.
        return new GlideRequestOptions().signature(key);
    }
//=============================================================================================
// Overridden methods that should return this class for more fluent builder methods in
// applications.
//=============================================================================================

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions circleCrop() {
        // The base call returns this object or, under autoClone, a copy of it. Both are
        // GlideRequestOptions at runtime, so this cast and the ones below succeed.
        return (GlideRequestOptions)super.circleCrop();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        // The copy comes back unlocked and without autoClone, so it can be changed in place even
        // when it was made from a cached factory result.
        return (GlideRequestOptions)super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions skipMemoryCache(boolean onlyRetrieveFromCache) {
        // true makes loads skip the memory cache; false uses it again.
        return (GlideRequestOptions)super.skipMemoryCache(onlyRetrieveFromCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (GlideRequestOptions)super.decode(decodeClass);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions)super.theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions disallowHardwareConfig() {
        return (GlideRequestOptions)super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions timeout(@IntRange(from = 0) int timeoutMs) {
        return (GlideRequestOptions)super.timeout(timeoutMs);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        // Sets a single Bitmap transformation and replaces any Bitmap transformation set before,
        // rather than adding to it.
        return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontAnimate() {
        return (GlideRequestOptions)super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions transform(@NonNull Class<Y> resourceClass,
                                                 @NonNull Transformation<Y> transformation) {
        // Registers a transformation for a given resource class, such as an animated drawable
        // type, instead of Bitmap.
        return (GlideRequestOptions)super.transform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions dontTransform() {
        // Removes the transformations set earlier on these options and stops Glide from adding one
        // chosen from the ImageView's scale type.
        return (GlideRequestOptions)super.dontTransform();
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // With more than one argument, Glide combines them into a MultiTransformation and applies
        // them in the order given, for example a crop and then rounded corners.
        return (GlideRequestOptions)super.transform(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions)super.downsample(strategy);
    }

    @Deprecated
    @CheckResult
    @NonNull
    @SafeVarargs
    @Override
    public final GlideRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions)super.transforms(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (GlideRequestOptions)super.useAnimationPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
        return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeFormat(@NonNull android.graphics.Bitmap.CompressFormat format) {
        return (GlideRequestOptions)super.encodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequestOptions)super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@DrawableRes int resourceId) {
        // The error placeholder is shown when the load fails. The drawable overload below also
        // accepts null.
        return (GlideRequestOptions)super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions error(@Nullable Drawable placeholderDrawable) {
        return (GlideRequestOptions)super.error(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@Nullable Drawable errorDrawable) {
        return (GlideRequestOptions)super.fallback(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fallback(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.fallback(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions format(@NonNull DecodeFormat config) {
        return (GlideRequestOptions)super.format(config);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions frame(@IntRange(from = 0) long value) {
        return (GlideRequestOptions)super.frame(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        // Copies the values set on the argument into this object, and they override values already
        // set here.
        return (GlideRequestOptions)super.apply(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions autoClone() {
        // The no-argument static factories rely on this so that one stored instance can be shared
        // across callers.
        return (GlideRequestOptions)super.autoClone();
    }

    @Override
    @NonNull
    public GlideRequestOptions lock() {
        // Without autoClone, later changes to locked options throw IllegalStateException instead
        // of copying.
        return (GlideRequestOptions)super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions onlyRetrieveFromCache(boolean allowHardwareConfig) {
        return (GlideRequestOptions)super.onlyRetrieveFromCache(allowHardwareConfig);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterCrop() {
        // The optional variants apply the transform only to resource types that support it, and
        // skip the others instead of throwing.
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> GlideRequestOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                                 @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions)super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int size) {
        return (GlideRequestOptions)super.override(size);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions override(int width, int height) {
        // Fixes the decode size to width by height instead of the target's measured size.
        return (GlideRequestOptions)super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions)super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }

    @CheckResult
    @Override
    @NonNull
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option,
                                                 @NonNull Y value) {
        return (GlideRequestOptions)super.set(option, value);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestOptions centerInside() {
        // centerInside scales the image down only when it is larger than the target. A smaller
        // image keeps its size.
        return (GlideRequestOptions)super.centerInside();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequestOptions signature(@NonNull Key key) {
        // Instance form of signatureOf. The key becomes part of the cache keys for loads with
        // these options.
        return (GlideRequestOptions)super.signature(key);
    }
}
