/*
 * Video manager for GSYVideoPlayer that builds an Exo2PlayerManager kernel and turns pause and
 * resume requests into callbacks on the currently attached playback listener; VideoManagerPool
 * holds one instance per player key.
 */
package com.talvovo.baselib.videoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class ExoVideoManager extends com.shuyu.gsyvideoplayer.GSYVideoBaseManager {


    /** 构造方法，默认初始化ExoPlayer内核*/
    public ExoVideoManager() {
        // 调用父类的初始化方法
        // o是父类方法，用于初始化播放器
        init();
    }

    @Override
    protected IPlayerManager getPlayManager() {
        // 返回ExoPlayer内核
        return new Exo2PlayerManager();
    }

    /** 暂停视频播放（通知监听器）*/
    public void pausePlayback() {
        // 检查监听器是否存在
        // listener()：获取视频播放监听器
        if (listener() != null) {
            // Only the listener is told; with none attached the call does nothing.
            listener().onVideoPause();
        }
    }
    /** 恢复播放，继续播放视频 */
    public void resumePlayback() {
        // 检查监听器是否存在
        // listener()：获取视频播放监听器
        if (listener() != null) {
            listener().onVideoResume();
        }
    }
}
