/*
 * Stand-in for the GSYVideoPlayer library (a video player not served here): the members the app
 * calls. A player plays its URL through the framework's MediaPlayer; the picture is not drawn.
 */
package com.shuyu.gsyvideoplayer.utils;

/** How videos are scaled on screen. */
public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void setShowType(int type) {
        showType = type;
    }
}
