package util;

import android.util.Log;

/**
 * Debug logging.
 */
public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
