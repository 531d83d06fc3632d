/*
 * Gives the image viewer a new MsgVideoPlayerFragment on every call.
 */
package com.talvovo.live.ui.openImpl;

import com.flyjingfish.openimagelib.BaseFragment;

import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

public class MsgVideoFragmentFactory implements VideoFragmentCreate {

    @Override
    public BaseFragment createFragment() {
        return new MsgVideoPlayerFragment();
    }
}
