/*
 * Asks for the floating-window permission once, when the activity first gains focus. If the
 * permission is granted, it turns on launch-on-invite in CallInvitationManager, and it finishes
 * either way.
 */
package com.talvovo.live.ui.call;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovo.live.call.invited.CallInvitationManager;
import com.lzf.easyfloat.permission.PermissionUtils;

public class CallSmallWindowRequestActivity extends AppCompatActivity {

    private boolean requested = false;

    private void onRequestResult(boolean result) {
        if (result) {
            CallInvitationManager.getInstance().setLaunchOnInvite(true);
        }
        finish();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CallSmallWindowRequestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The requested flag stops a second prompt when focus returns after the permission dialog
        // closes.
        if (hasFocus && !requested) {
            requested = true;
            PermissionUtils.requestPermission(this, (result) -> { onRequestResult(result); });
        }
    }
}
