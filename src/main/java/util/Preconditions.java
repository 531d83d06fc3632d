/*
 * Argument and state checks that throw as soon as a condition fails and otherwise return quietly
 * or hand their input back. Messages are Objects turned into text with String.valueOf, so a null
 * message prints as "null".
 */
package util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class Preconditions {

    public static String checkNotEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return str;
    }

    /**
     * Throws IllegalStateException when ThreadUtils reports the main thread.
     */
    public static void checkNotMainThread(String message) {
        if (ThreadUtils.isMainThread()) {
            throw new IllegalStateException(message);
        }
    }

    @NonNull
    public static <T> T checkNotNull(T object, Object message) {
        if (object == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return object;
    }

    public static void checkState(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
