/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

import android.content.Context;
import android.widget.ImageView;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

/** Loads an item's thumbnail for the viewer and reports the outcome. */
public interface ItemLoadHelper {
    void loadImage(Context context, OpenImageUrl openImageUrl, String imageUrl, ImageView imageView,
                   int overrideWidth, int overrideHeight, OnLoadCoverImageListener onLoadCoverImageListener);
}
