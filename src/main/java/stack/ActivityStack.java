package stack;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in creation order, and whether any of them is started (foreground).
 * GraceApp feeds it from the activity lifecycle callbacks.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void onActivityStarted() {
        startedCount++;
    }

    public void onActivityStopped() {
        startedCount--;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> type) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == type) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Finishes every open activity, the one the context belongs to included. */
    public void finishAll(Context context) {
        finishAll();
    }
}
