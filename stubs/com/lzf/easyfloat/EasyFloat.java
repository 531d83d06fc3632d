/*
 * Stand-in for the EasyFloat library (not served here): the members the app calls. A float is a
 * view added to the window manager as an overlay; patterns, animators and filters are kept but not
 * acted on.
 */
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

/** Floating windows, one per tag. */
public class EasyFloat {
    private static final Map<String, Builder> shown = new HashMap<>();
    private static Application application;

    public static void init(Application app, boolean debug) {
        application = app;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static void dismiss(String tag) {
        Builder builder = shown.remove(tag);
        if (builder != null) {
            builder.remove();
        }
    }

    public static void destroy(String tag) {
        dismiss(tag);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag = "default";
        private int gravity = Gravity.TOP | Gravity.START;
        private int x;
        private int y;
        private OnFloatCallbacks callbacks;
        private View view;

        Builder(Activity activity) {
            this.context = application != null ? application : activity.getApplicationContext();
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder hasEditText(boolean hasEditText) {
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator animator) {
            return this;
        }

        public Builder setFilter(Class<?>... activities) {
            return this;
        }

        public Builder setMatchParent(boolean width, boolean height) {
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.x = offsetX;
            this.y = offsetY;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Adds the float over other apps; the previous float of the same tag goes first. */
        public void show() {
            dismiss(tag);
            view = LayoutInflater.from(context).inflate(layoutId, null);
            if (invokeView != null) {
                invokeView.invoke(view);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
            shown.put(tag, this);
            if (callbacks != null) {
                callbacks.onShow(view);
            }
        }

        void remove() {
            if (view != null) {
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(view);
                view = null;
                if (callbacks != null) {
                    callbacks.onDismiss();
                }
            }
        }
    }
}
