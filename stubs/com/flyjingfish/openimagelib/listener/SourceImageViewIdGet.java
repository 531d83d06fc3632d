/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.beans.OpenImageUrl;

/** The id of the view, in the list row of an item, that the viewer opens from. */
public interface SourceImageViewIdGet {
    int getImageViewId(OpenImageUrl data, int position);
}
