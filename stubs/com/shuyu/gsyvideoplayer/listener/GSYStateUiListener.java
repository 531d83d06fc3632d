/*
 * Stand-in for the GSYVideoPlayer library (a video player not served here): the members the app
 * calls. A player plays its URL through the framework's MediaPlayer; the picture is not drawn.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Told each time the player's state changes (see StandardGSYVideoPlayer's CURRENT_STATE_*). */
public interface GSYStateUiListener {
    void onStateChanged(int state);
}
