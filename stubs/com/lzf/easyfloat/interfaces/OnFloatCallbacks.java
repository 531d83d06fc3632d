/*
 * Stand-in for the EasyFloat library (not served here): the members the app calls. A float is a
 * view added to the window manager as an overlay; patterns, animators and filters are kept but not
 * acted on.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

/** Told when a float is shown and dismissed; override what is needed. */
public class OnFloatCallbacks {
    public void onShow(View view) {
    }

    public void onDismiss() {
    }
}
