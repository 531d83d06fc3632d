/*
 * Stand-in for the SVGAPlayer animation renderer (not served here): the members the app calls.
 * An animation is fetched but not drawn; playing it finishes at once, so the app hides the view.
 */
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/** What an animation shows: a transparent placeholder here. */
public class SVGADrawable extends ColorDrawable {
    private final SVGAVideoEntity videoItem;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(Color.TRANSPARENT);
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }
}
