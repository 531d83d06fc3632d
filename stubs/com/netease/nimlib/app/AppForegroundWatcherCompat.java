/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.app;

import android.app.ActivityManager;

/** Whether the app has nothing on screen. */
public class AppForegroundWatcherCompat {
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
