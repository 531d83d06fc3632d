package com.talvovo.baselib.utils;

import android.content.Context;
import android.widget.Toast;

import com.talvovo.baselib.BaseApp;

/**
 * Shows a short toast; the forms without a Context use the application.
 */
public class ToastUtils {
    public static void show(int resId) {
        show(BaseApp.getInstance(), resId);
    }

    public static void show(String text) {
        show(BaseApp.getInstance(), text);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
