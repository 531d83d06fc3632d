/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib;

import com.flyjingfish.openimagelib.listener.BigImageHelper;
import com.flyjingfish.openimagelib.listener.VideoFragmentCreate;

/** App-wide viewer settings: how full-size images load and how video pages are made. */
public class OpenImageConfig {
    private static final OpenImageConfig INSTANCE = new OpenImageConfig();
    private BigImageHelper bigImageHelper;
    private VideoFragmentCreate videoFragmentCreate;

    public static OpenImageConfig getInstance() {
        return INSTANCE;
    }

    public void setBigImageHelper(BigImageHelper bigImageHelper) {
        this.bigImageHelper = bigImageHelper;
    }

    public BigImageHelper getBigImageHelper() {
        return bigImageHelper;
    }

    public void setVideoFragmentCreate(VideoFragmentCreate videoFragmentCreate) {
        this.videoFragmentCreate = videoFragmentCreate;
    }

    public VideoFragmentCreate getVideoFragmentCreate() {
        return videoFragmentCreate;
    }
}
