/*
 * Stand-in for the EasyFloat library (not served here): the members the app calls. A float is a
 * view added to the window manager as an overlay; patterns, animators and filters are kept but not
 * acted on.
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/** The overlay permission a system-wide float needs. */
public class PermissionUtils {
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Reports whether the overlay permission is granted (the real library opens its settings page first). */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        result.permissionResult(checkPermission(activity));
    }
}
