/*
 * Handles the broadcast sent when an incoming call notification is dismissed. It stops
 * CallSoundManager's sound and rejects the pending invitation through CallManager.
 */
package com.talvovo.live.call.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvovo.live.call.manager.CallManager;
import com.talvovo.live.call.sound.CallSoundManager;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

public class CallBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_CALL_CANCELLED = "app_call_cancelled";

    private String channelId;
    private String fromAccountId;
    private String requestId;
    private String fakeImId;

    /**
     * Rejects only when the request, channel and sender ids are all non-empty; otherwise the
     * cancel only silences the sound. fakeImId may be null and is passed on as is.
     */
    private void dispatchInvite() {
        if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(fromAccountId)) {
            InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channelId,  fromAccountId, requestId);
            CallManager.INSTANCE.rejectInviteWithFakeIdSimple(inviteParamBuilder, fakeImId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

         // Extras are copied into the fields on every broadcast, whatever its action, before
         // dispatchInvite reads them.
         channelId = intent.getStringExtra("invent_channelId");
         fromAccountId = intent.getStringExtra("invent_fromAccountId");
         requestId = intent.getStringExtra("invent_requestId");
        fakeImId = intent.getStringExtra("fake_imid_invented");

        if (action.equals(ACTION_CALL_CANCELLED)) {
            CallSoundManager.INSTANCE.stop();
            dispatchInvite();
        }

    }
}
