package com.talvovo.live.ui.openImpl;

import com.flyjingfish.openimagelib.BaseFragment;

import imageviewer.VideoFragmentCreator;

/**
 * Supplies the plain URL-based video page to the viewer.
 */
public class VideoFragmentFactory implements VideoFragmentCreator {

    @Override
    public BaseFragment createFragment() {
        return new VideoPlayerFragment();
    }
}
