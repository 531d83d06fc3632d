/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

import android.content.Context;
import android.widget.ImageView;

/** The app's loader for the full-size images the viewer shows. */
public interface BigImageHelper {
    void loadImage(Context context, String url, ImageView imageView);

    void loadBigImage(Context context, String url, OnLoadBigImageListener listener);
}
