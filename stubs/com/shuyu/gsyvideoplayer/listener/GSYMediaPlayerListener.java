/*
 * Stand-in for the GSYVideoPlayer library (a video player not served here): the members the app
 * calls. A player plays its URL through the framework's MediaPlayer; the picture is not drawn.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume();
}
