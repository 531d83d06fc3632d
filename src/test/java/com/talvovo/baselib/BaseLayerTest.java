package com.talvovo.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;

import com.talvovo.baselib.http.ApiException2;
import com.talvovo.baselib.http.BaseResponse;
import com.talvovo.baselib.rxjava2.MySubscriber;
import com.talvovo.baselib.utils.GlideRequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import event.LoginExpiredEvent;
import io.reactivex.Flowable;
import stack.ActivityStack;

/** Rules of the base layer that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLayerTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onLoginExpired(LoginExpiredEvent event) {
        events.add(event);
    }

    private void deliver(int code) {
        BaseResponse<String> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg("message " + code);
        response.setData("data");
        Flowable.just(response).subscribe(new MySubscriber<BaseResponse<String>>() {
            @Override
            protected void onSuccess(BaseResponse<String> data) {
                calls.add("success " + data.getData());
            }

            @Override
            protected void onFinish() {
                calls.add("finish");
            }

            @Override
            protected void onFailure(ApiException2 ex) {
                calls.add("failure " + ex.getType() + " " + ex.getMessage());
            }
        });
    }

    @Test
    public void mySubscriberRoutesByStatusAndPostsLoginExpiry() {
        EventBus.getDefault().register(this);
        try {
            deliver(0);
            deliver(9);
            assertTrue(events.isEmpty());
            deliver(1);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("success data", "finish", "failure 9 message 9", "finish",
                "failure 1 message 1", "finish"), calls);
        assertEquals(1, events.size());
    }

    @Test
    public void activityStackFinishesAllAndTracksTheForeground() {
        ActivityStack stack = ActivityStack.getInstance();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create();
        stack.add(first.get());
        stack.add(second.get());
        assertFalse(stack.isForeground());
        stack.onActivityStarted();
        stack.onActivityStarted();
        stack.onActivityStopped();
        assertTrue(stack.isForeground());
        stack.onActivityStopped();
        assertFalse(stack.isForeground());

        stack.finishAll();
        assertTrue(first.get().isFinishing() && second.get().isFinishing());
        stack.remove(first.get());
        stack.remove(second.get());
    }

    @Test
    public void glideOptionFactoriesAskForWhatTheirNamesSay() {
        assertFalse(GlideRequestOptions.noTransformation().isTransformationAllowed());
        assertEquals(true, GlideRequestOptions.noAnimation().getOptions().get(GifOptions.DISABLE_ANIMATION));
        assertFalse(GlideRequestOptions.skipMemoryCache().isMemoryCacheable());
        assertEquals(false, GlideRequestOptions.disallowHardwareConfigOf().getOptions().get(Downsampler.ALLOW_HARDWARE_CONFIG));
        assertEquals(DownsampleStrategy.FIT_CENTER, GlideRequestOptions.fitCenterTransform().getOptions().get(DownsampleStrategy.OPTION));
        assertTrue(GlideRequestOptions.onlyRetrieveFromCacheOf(true).getOnlyRetrieveFromCache());
        Drawable drawable = new ColorDrawable(Color.GRAY);
        assertEquals(7, GlideRequestOptions.placeholderRes(7).getPlaceholderId());
        assertSame(drawable, GlideRequestOptions.placeholderDrawable(drawable).getPlaceholderDrawable());
        assertEquals(7, GlideRequestOptions.fallbackRes(7).getFallbackId());
        assertSame(drawable, GlideRequestOptions.fallbackDrawable(drawable).getFallbackDrawable());
    }
}
