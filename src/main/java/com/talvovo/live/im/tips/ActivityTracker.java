/*
 * Tracks the app's activity lifecycle for a subclass. It counts activities between start and stop
 * to derive a foreground/background flag, remembers the most recently resumed activity, and holds
 * a list of activity classes that the subclass fills through a hook called during construction.
 * Nothing is tracked until register hooks the instance into the Application.
 */
package com.talvovo.live.im.tips;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityTracker implements
        Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities started but not yet stopped; only its changes between 0 and 1 flip
     * inBackground.
     */
    private int startedCount = 0;

    protected boolean inBackground;
    /**
     * Set on resume and cleared only when that same activity is destroyed, so it can still point
     * to a paused or stopped activity.
     */
    protected Activity currentActivity;
    protected final List<Class<?>> suppressedActivities = new ArrayList<>();

    /**
     * <pre>
     *             Constructor ensures the list is populated with activities
     *             that should suppress message alerts.
     *         </pre>
     */
    public ActivityTracker() {
        // Runs during superclass construction, before any subclass field initializers, so an
        // override may only touch state declared in this class.
        registerSuppressedActivities();
    }

    /**
     * <pre>
     *             This method should be implemented to register
     *             activities that should suppress message alerts
     *             by adding them to the suppressedActivities list.
     *         </pre>
     */
    protected abstract void registerSuppressedActivities();

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) { }
    @Override
    public void onActivityPaused(@NonNull Activity activity) { }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) { }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            this.inBackground = false;
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            this.inBackground = true;
        }
    }
}
