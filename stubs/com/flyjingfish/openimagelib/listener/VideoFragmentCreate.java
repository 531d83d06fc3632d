/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib.listener;

import com.flyjingfish.openimagelib.BaseFragment;

/** Makes the viewer's page for a video item. */
public interface VideoFragmentCreate {
    BaseFragment createFragment();
}
