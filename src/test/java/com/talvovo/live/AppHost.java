package com.talvovo.live;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.talvovo.baselib.http.ApiConfig;
import com.talvovo.baselib.http.RetrofitClient;
import com.talvovo.live.bean.UserBean;
import com.talvovo.live.ui.news_detail.NewsDetailActivity;
import com.talvovo.live.util.MembershipManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The host's part for tests and the launcher: the backend stand-in on 127.0.0.1, and waiting on the app. */
public final class AppHost {

    private AppHost() {
    }

    /** Starts a fresh backend stand-in and points ApiConfig (and the Retrofit it builds) at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = new BackendServer();
        new ApiConfig().setBaseUrl(backend.start(0));
        new RetrofitClient();
        return backend;
    }

    /** Opens the sign-in page the screen just started and hands the screen what it returns. */
    public static void answerSignIn(Activity screen, Class<? extends Activity> pageClass) {
        Intent signIn = Shadows.shadowOf(screen).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(pageClass, signIn).setup().get();
        Shadows.shadowOf(screen).receiveResult(signIn, Shadows.shadowOf(page).getResultCode(),
                Shadows.shadowOf(page).getResultIntent());
    }

    /** Lets PictureSelector take the next tap: it drops a tap within 800 ms of the last one it took, in whatever test. */
    public static void letThePickerTakeATap() {
        while (DoubleUtils.isFastDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Hands the open picker this photo as the one picked. */
    public static void pick(File photo) {
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(photo.getPath());
        picked.setPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(picked)));
    }

    /** Opens the chat with this user as the app does (NewsDetailActivity.start), once its message list is set up. */
    public static NewsDetailActivity openChat(UserBean with) throws InterruptedException {
        NewsDetailActivity chat = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewsDetailActivity.class).putExtra("user", with)).setup().get();
        until(() -> ((RecyclerView) chat.findViewById(R.id.rv_news_detail_list)).getAdapter() != null);
        return chat;
    }

    /** The fragment of this type the manager shows, or null. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** What the hub does on start: asks the server whether this account is a member, and waits for the answer. */
    public static void refreshMembership() throws InterruptedException {
        boolean[] answered = new boolean[1];
        MembershipManager.INSTANCE.refreshMembership(null, new MembershipManager.MembershipCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onMembershipResult(boolean isMember) {
                answered[0] = true;
            }
        });
        until(() -> answered[0]);
    }

    /** Runs the main looper until the condition holds, as the app's background work comes back to it. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text a person sees on the screen, one shown text view a line; pictures by their description. */
    public static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append("  [").append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
