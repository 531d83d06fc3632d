/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

/** Told by the app whether a thumbnail it loaded for the viewer arrived. */
public interface OnLoadCoverImageListener {
    void onLoadImageSuccess();

    void onLoadImageFailed();
}
