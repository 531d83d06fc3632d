package floathelper;

import android.app.Activity;
import android.content.Intent;

/** Brings a call screen back from its floating window. */
public class FloatWindowHelper {
    /** Brings the running activity of the given class back to the front, or starts it. */
    public static void openActivity(Activity activity, String className) {
        Intent intent = new Intent().setClassName(activity, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
