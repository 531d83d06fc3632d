/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;
import com.flyjingfish.openimagelib.enums.ImageDiskMode;
import com.flyjingfish.openimagelib.listener.ItemLoadHelper;
import com.flyjingfish.openimagelib.listener.OnSelectMediaListener;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;

import java.util.ArrayList;
import java.util.List;

/** Builds one viewer request; show() opens the items full screen in ViewerActivity. */
public class OpenImage {
    /** The request the open viewer shows. */
    static OpenImage current;

    final Context context;
    final List<OpenImageUrl> items = new ArrayList<>();
    final List<ViewPager2.PageTransformer> pageTransformers = new ArrayList<>();
    ItemLoadHelper itemLoadHelper;
    OnSelectMediaListener onSelectMediaListener;
    RecyclerView clickRecyclerView;
    SourceImageViewIdGet sourceImageViewIdGet;
    ImageDiskMode imageDiskMode = ImageDiskMode.CONTAIN_ORIGINAL;
    ImageView.ScaleType srcScaleType;
    boolean autoScrollScanPosition;
    int clickDataPosition;

    private OpenImage(Context context) {
        this.context = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    public OpenImage setImageDiskMode(ImageDiskMode imageDiskMode) {
        this.imageDiskMode = imageDiskMode;
        return this;
    }

    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        this.srcScaleType = scaleType;
        return this;
    }

    public OpenImage setImageUrl(OpenImageUrl openImageUrl) {
        items.clear();
        items.add(openImageUrl);
        return this;
    }

    public OpenImage setImageUrlList(List<? extends OpenImageUrl> openImageUrls) {
        items.clear();
        items.addAll(openImageUrls);
        return this;
    }

    public OpenImage setItemLoadHelper(ItemLoadHelper itemLoadHelper) {
        this.itemLoadHelper = itemLoadHelper;
        return this;
    }

    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet sourceImageViewIdGet) {
        this.clickRecyclerView = recyclerView;
        this.sourceImageViewIdGet = sourceImageViewIdGet;
        return this;
    }

    public OpenImage setClickPosition(int clickDataPosition) {
        return setClickPosition(clickDataPosition, clickDataPosition);
    }

    /** Opens at clickDataPosition in the items; clickViewPosition is the tapped row. */
    public OpenImage setClickPosition(int clickDataPosition, int clickViewPosition) {
        this.clickDataPosition = clickDataPosition;
        return this;
    }

    public OpenImage setAutoScrollScanPosition(boolean autoScrollScanPosition) {
        this.autoScrollScanPosition = autoScrollScanPosition;
        return this;
    }

    public OpenImage setOnSelectMediaListener(OnSelectMediaListener onSelectMediaListener) {
        this.onSelectMediaListener = onSelectMediaListener;
        return this;
    }

    public OpenImage addPageTransformer(ViewPager2.PageTransformer... transformers) {
        for (ViewPager2.PageTransformer transformer : transformers) {
            pageTransformers.add(transformer);
        }
        return this;
    }

    public void show() {
        if (items.isEmpty()) {
            throw new IllegalArgumentException("No image to show");
        }
        current = this;
        Intent intent = new Intent(context, ViewerActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
