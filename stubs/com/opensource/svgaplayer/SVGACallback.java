/*
 * Stand-in for the SVGAPlayer animation renderer (not served here): the members the app calls.
 * An animation is fetched but not drawn; playing it finishes at once, so the app hides the view.
 */
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
