package com.talvovo.live.ui.openImpl;

import com.flyjingfish.openimagelib.BaseFragment;

import imageviewer.VideoFragmentCreator;

/**
 * Supplies the chat-message video page to the viewer.
 */
public class MsgVideoFragmentFactory implements VideoFragmentCreator {

    @Override
    public BaseFragment createFragment() {
        return new MsgVideoPlayerFragment();
    }
}
