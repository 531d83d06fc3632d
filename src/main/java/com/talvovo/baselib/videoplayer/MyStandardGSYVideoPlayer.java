/*
 * Standard GSY player view whose manager comes from VideoManagerPool under a key made of the
 * creating context's toString and a per-view random UUID, so each view gets its own pooled manager
 * and the pool can later reach all views of one context by substring.
 */
package com.talvovo.baselib.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.UUID;

public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    private String contextKey;
    private String instanceId;
    private boolean needMute;

    public MyStandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    void initIdentifiers(Context context) {
        contextKey = context.toString();              // 页面标识
        instanceId = UUID.randomUUID().toString(); // 实例标识
    }
    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The key stays fixed after construction, so every call returns the same pooled manager
        // and re-applies needMute.
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager manager = VideoManagerPool.getOrCreate(getVideoKey());
        manager.initContext(getContext().getApplicationContext()); // 绑定 ApplicationContext
        manager.setNeedMute(needMute);
        return manager;
    }

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIdentifiers(context);
    }
    public String getVideoKey() {
        return contextKey + "$" + instanceId;
    }
}
