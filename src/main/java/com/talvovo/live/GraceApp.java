/*
 * Sets up the app process once at start. onCreate calls the base class first, then sets up the
 * following in this order: MMKV storage, crash reporting, activity tracking, default
 * pull-to-refresh views, the message formatter, the call launcher, the IM tips controller, the
 * image viewer's loader, Branch and AppsFlyer. One set of lifecycle callbacks keeps the shared
 * ActivityStack in step with each activity's create, start, stop and destroy. The same callbacks
 * wire up any activity whose content has a tb_toolbar, tv_title or fl_left view, giving it a
 * toolbar, a title and a back button.
 */
package com.talvovo.live;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.flyjingfish.openimagelib.OpenImageConfig;
import com.talvovo.baselib.BaseApp;
import com.talvovo.live.call.CallLauncher;
import com.talvovo.live.im.MessageFormatter;
import com.talvovo.live.im.tips.ImTipsController;
import com.talvovo.live.ui.openImpl.GlideImageLoader;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import stack.ActivityStack;

public class GraceApp extends BaseApp {
    @Override
    public void onCreate() {
        // The base class runs first, so whatever BaseApp sets up is in place before the libraries
        // below start.
        super.onCreate();
        // MMKV has to be initialized before any MMKV instance is used, so this comes ahead of
        // every later step.
        MMKV.initialize(this);
        initBugly();
        // Registered during Application.onCreate, before any activity exists, so the callbacks
        // also see the first activity being created.
        registerActivityCallbacks();
        initSmartRefresh();
        MessageFormatter.INSTANCE.init(this);
        CallLauncher.INSTANCE.init(this);
        // Tracks the shown activity, where message banners go, and logs IM in again when needed.
        ImTipsController.getInstance().register(this);
        // The image viewer loads its large images through the Glide-based loader from here on.
        OpenImageConfig.getInstance().setBigImageHelper(new GlideImageLoader());
        // Logging is switched on before getAutoInstance, so it also covers the Branch instance's
        // setup.
        io.branch.referral.Branch.enableLogging();
        io.branch.referral.Branch.getAutoInstance(this);
        initAppsFlyer();
    }

    /**
     * Reads the BUGLY_APPID string from the application's manifest meta-data and starts crash
     * reporting with it. BuildConfig.DEBUG is false, so debug mode and the development-device flag
     * are both off. Any exception, for example from the package lookup, is printed and swallowed,
     * so startup carries on.
     */
    private void initBugly() {
        try {
            CrashReport.initCrashReport(getApplicationContext(),
                    getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), PackageManager.GET_META_DATA).metaData.getString("BUGLY_APPID"),
                    BuildConfig.DEBUG);
            CrashReport.setIsDevelopmentDevice(getApplicationContext(), BuildConfig.DEBUG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSmartRefresh() {
        // These are static defaults. Each SmartRefreshLayout created after this that has no header
        // or footer of its own gets a MaterialHeader and a BallPulseFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((@NonNull Context context, @NonNull RefreshLayout layout) -> {
            return createRefreshHeader(context, layout);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((@NonNull Context context, @NonNull RefreshLayout layout) -> {
            return createRefreshFooter(context, layout);
        });
    }

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
            }

            @Override
            public void onConversionDataFail(String errorMessage) {

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {

            }
        };
        // init has to come before start, which then begins tracking for this application.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    private static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new MaterialHeader(context);
    }

    private static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new BallPulseFooter(context);
    }

    private void registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // Each activity passed here is passed again to remove() in onActivityDestroyed.
                ActivityStack.getInstance().add(activity);

                // These lookups only find views that are already in the activity's content when
                // this callback runs; otherwise the branch is skipped. An AppCompatActivity needs
                // the support action bar API and other activities use the framework one. In both
                // cases the bar's built-in title is turned off.
                if (activity.findViewById(R.id.tb_toolbar) != null) {
                    if (activity instanceof AppCompatActivity) {
                        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                        appCompatActivity.setSupportActionBar(activity.findViewById(R.id.tb_toolbar));
                        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
                    } else {
                        activity.setActionBar(activity.findViewById(R.id.tb_toolbar));
                        activity.getActionBar().setDisplayShowTitleEnabled(false);
                    }
                }

                // Shows the activity's title in tv_title, in place of the toolbar title hidden
                // above.
                if (activity.findViewById(R.id.tv_title) != null) {
                    ((TextView) activity.findViewById(R.id.tv_title)).setText(activity.getTitle());
                }
                // fl_left works as a back button by calling the activity's onBackPressed.
                if (activity.findViewById(R.id.fl_left) != null) {
                    activity.findViewById(R.id.fl_left).setOnClickListener(view -> {
                        activity.onBackPressed();
                    });
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // onActivityStarted() runs on every start and onActivityStopped() on every stop. With several activities these
                // calls interleave.
                ActivityStack.getInstance().onActivityStarted();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

                // Counterpart of the onActivityStarted call and made on every stop.
                ActivityStack stackInstance = ActivityStack.getInstance();
                stackInstance.onActivityStopped();
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Removes the same activity object that was added in onActivityCreated, so the
                // stack drops it once it is destroyed.
                ActivityStack.getInstance().remove(activity);
            }
        });
    }
}
