/*
 * Starts the advertising-ID fetch and keeps its result in a volatile static field, so a value
 * written by the fetch thread is visible to readers. getAdvertisingId returns an empty string
 * until a non-empty ID is stored.
 */
package com.talvovo.baselib.google;

import android.text.TextUtils;

public class AdIdManager {

    /**
     * Each call starts a new fetch thread.
     */
    public static void startFetch(){
        AdIdFetcher adIdFetcher = new AdIdFetcher();
        adIdFetcher.start();
    }

    private static volatile String advertisingId;

    public static String getAdvertisingId() {
        return TextUtils.isEmpty(advertisingId) ? "" : advertisingId;
    }

    protected static void setAdvertisingId(String advertisingId) {
        AdIdManager.advertisingId = advertisingId;
    }

}
