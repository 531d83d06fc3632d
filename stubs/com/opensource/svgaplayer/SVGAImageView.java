/*
 * Stand-in for the SVGAPlayer animation renderer (not served here): the members the app calls.
 * An animation is fetched but not drawn; playing it finishes at once, so the app hides the view.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private SVGACallback callback;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /** Plays the animation set as drawable: here it ends straight away. */
    public void startAnimation() {
        post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }

    public void stopAnimation() {
        if (callback != null) {
            callback.onPause();
        }
    }
}
