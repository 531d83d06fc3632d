package com.talvovo.live.util;

import android.app.Activity;

/**
 * Shows the store page the server names in place of the goods list: in the phone's browser when
 * external, else in the app's web page. The store screen closes itself afterwards.
 */
public class VipSubtitleDialogs {
    public static void show(Activity activity, String url, boolean external) {
        LinkOpener.open(activity, url, external);
    }
}
