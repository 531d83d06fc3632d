/*
 * Stand-in for the NetEase IM SDK (its servers cannot be reached here): the members the app calls.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

/** Push through the phone vendors' channels; here it only reads the payload a push intent carries. */
public interface MixPushService {
    /** Extra under which a push intent carries the app's payload. */
    String PAYLOAD_EXTRA = "nim_push_payload";

    boolean isFCMIntent(Intent intent);

    String parseFCMPayload(Intent intent);
}
