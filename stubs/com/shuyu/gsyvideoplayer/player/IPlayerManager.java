/*
 * Stand-in for the GSYVideoPlayer library (a video player not served here): the members the app
 * calls. A player plays its URL through the framework's MediaPlayer; the picture is not drawn.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

/** A player core. */
public interface IPlayerManager {
    void play(Context context, String url, boolean looping, boolean mute, GSYMediaPlayerListener listener);

    void pause();

    void resume();

    void release();
}
