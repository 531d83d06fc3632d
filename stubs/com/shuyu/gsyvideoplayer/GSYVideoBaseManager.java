/*
 * Stand-in for the GSYVideoPlayer library (a video player not served here): the members the app
 * calls. A player plays its URL through the framework's MediaPlayer; the picture is not drawn.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/** Drives one player core for the player view that listens to it. */
public class GSYVideoBaseManager implements GSYVideoViewBridge {
    protected Context context;
    protected boolean needMute;
    private GSYMediaPlayerListener listener;
    private IPlayerManager playManager;

    protected void init() {
        playManager = getPlayManager();
    }

    protected IPlayerManager getPlayManager() {
        return new Exo2PlayerManager();
    }

    public void initContext(Context context) {
        this.context = context;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, boolean looping) {
        if (playManager == null) {
            init();
        }
        playManager.play(context, url, looping, needMute, listener);
    }

    @Override
    public void releaseMediaPlayer() {
        if (playManager != null) {
            playManager.release();
        }
    }
}
