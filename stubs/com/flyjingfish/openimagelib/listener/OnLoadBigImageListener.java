/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

import android.graphics.drawable.Drawable;

public interface OnLoadBigImageListener {
    void onLoadSuccess(Drawable drawable);

    void onLoadFailed();
}
