package com.talvovo.live;

/** Build settings (the Android build would generate this class). */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
