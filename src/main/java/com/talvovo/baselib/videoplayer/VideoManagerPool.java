/*
 * Keeps a static, process-wide map from player key to ExoVideoManager, filled lazily by
 * getOrCreate and shared by every caller. Pause and release helpers select managers either by
 * exact key or by substring match, so passing the context part of a MyStandardGSYVideoPlayer key
 * reaches every player created with that context. Pausing only notifies a manager's listener;
 * releasing fires onCompletion on the listener, frees the media player and then drops the entry
 * from the map.
 */
package com.talvovo.baselib.videoplayer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getOrCreate is synchronized so its get-then-put pair cannot create two managers for one key; the
 * other helpers are not synchronized and rely on the ConcurrentHashMap for single reads and
 * removals. A null or empty key is rejected there with IllegalStateException.
 */
public class VideoManagerPool {

    /** 存储所有视频播放管理器的静态变量 */
    private static ConcurrentHashMap<String, ExoVideoManager> managers = new ConcurrentHashMap<>();

    /** 获取指定key的视频管理器，如果不存在则创建新的 */
    public static synchronized ExoVideoManager getOrCreate(String key) {
        // 检查key是否为空
        if (TextUtils.isEmpty(key)) {
            // 如果key为空，抛出异常
            throw new IllegalStateException("key can not be empty !!!");
        }
        // 从管理器映射中获取视频管理器
        ExoVideoManager manager = managers.get(key);
        // 如果管理器不存在，创建新的管理器
        if (manager == null) {
            // 创建新的ExoVideoManager实例
            manager = new ExoVideoManager();
            // 将新创建的管理器添加到映射中
            managers.put(key, manager);
        }
        // 返回视频管理器实例
        return manager;
    }

    /** 遍历所有管理器，暂停包含指定key的管理器 */
    public static void pauseAllContaining(String viewModelClassName) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 遍历所有管理器
            for (Map.Entry<String, ExoVideoManager> key : managers.entrySet()) {
                // 如果管理器的key包含指定的viewModelClassName
                if (key.getKey().contains(viewModelClassName)) {
                    // 暂停该管理器的播放
                    key.getValue().pausePlayback();
                }
            }
        }
    }
    /** 暂停key完全匹配的一个管理器 */
    public static void pauseByKey(String key) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 获取匹配的管理器
            ExoVideoManager manager = managers.get(key);
            // 暂停播放
            if (manager != null) {
                // pauseByKey matches the whole key, unlike pauseAllContaining and
                // pauseAllMatching, which match any key containing the argument: "ctx" matches
                // "ctx$1234" there but not here. An empty argument to those substring variants
                // matches every key.
                manager.pausePlayback();
            }
        }
    }
    /** 遍历所有管理器，暂停包含指定key的管理器 */
    public static void pauseAllMatching(String key) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 遍历所有管理器
            for (Map.Entry<String, ExoVideoManager> entry : managers.entrySet()) {
                // 如果管理器的key包含指定的key
                if (entry.getKey().contains(key)) {
                    // 暂停管理器播放
                    entry.getValue().pausePlayback();
                }
            }
        }
    }
    /** 恢复指定key的管理器播放 */
    public static void resumeByKey(String key) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 检查管理器池中是否包含指定key
            if (managers.containsKey(key)) {
                // 获取匹配的管理器
                ExoVideoManager manager = managers.get(key);
                // 恢复播放
                if (manager != null) {
                    // Resuming exists only for one exact key; an absent key does nothing.
                    manager.resumePlayback();
                }
            }
        }
    }

    /** 移除指定key的管理器 */
    public static void removeManager(String key) {
        // 从管理器池中移除指定key的管理器
        managers.remove(key);
    }

    /** 遍历所有管理器，释放指定key的管理器并从池中移除 */
    public static void releaseAllContaining(String key) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 创建待移除的key列表
            List<String> keysToRemove = new ArrayList<>();
            // 遍历所有管理器
            for (Map.Entry<String, ExoVideoManager> entry : managers.entrySet()) {
                // 如果管理器的key包含指定的key
                if (entry.getKey().contains(key)) {
                    // 释放该管理器
                    releaseManager(entry.getKey());
                    // 将key添加到待移除列表
                    keysToRemove.add(entry.getKey());
                }
            }
            // 从管理器池中移除所有待移除的key
            for (String entry : keysToRemove) {
                // Keys are collected during the loop and removed only after every match has been
                // released, so each manager is released while its entry is still in the map;
                // releaseAllMatching below does the same.
                removeManager(entry);
            }
        }

    }
    /** 遍历所有管理器，释放指定key的管理器并从池中移除 */
    public static void releaseAllMatching(String key) {
        // 检查管理器池中是否有管理器
        if (managers.size() > 0) {
            // 创建待移除的key列表
            List<String> keysToRemove = new ArrayList<>();
            // 遍历所有管理器
            for (Map.Entry<String, ExoVideoManager> entry : managers.entrySet()) {
                // 如果管理器的key包含指定的key
                if (entry.getKey().contains(key)) {
                    // 释放该管理器
                    releaseManager(entry.getKey());
                    // 将key添加到待移除列表
                    keysToRemove.add(entry.getKey());
                }
            }
            // 从管理器池中移除所有待移除的key
            for (String entry : keysToRemove) {
                // Same substring rule as releaseAllContaining: a context string removes every
                // player built with that context, and an empty argument releases and removes the
                // whole pool.
                removeManager(entry);
            }
        }

    }
    /** 释放并移除指定key的管理器 */
    public static void releaseAndRemove(String key) {
        // 释放指定key的管理器
        releaseManager(key);
        // 从管理器池中移除指定key的管理器
        removeManager(key);
    }
    /** 释放指定key的管理器 */
    /** 暴力销毁掉内核 */
    private static void releaseManager(String key) {
        // 检查管理器的监听器是否存在
        if (getOrCreate(key).listener() != null) {
            // 触发视频播放完成事件
            getOrCreate(key).listener().onCompletion();
        }
        // 释放管理器的媒体播放器资源
        getOrCreate(key).releaseMediaPlayer();
    }

}
