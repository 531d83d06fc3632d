package com.talvovo.live.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talvovo.live.ui.buy.BuyWebActivity;

/** Opens a link: in the phone's browser when external, else in the app's web page. */
public class LinkOpener {
    public static void open(Context context, String url, boolean external) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (external) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                BuyWebActivity.start(context, url, null);
            }
        } else {
            BuyWebActivity.start(context, url, null);
        }
    }
}
