/*
 * Stand-in for the HuaWeiVerifier fix (not served here): on Huawei devices it lifts a limit on
 * registered broadcast receivers. No such device runs here, so there is nothing to change.
 */
package com.llew.huawei.verifier;

import android.app.Application;

public class LoadedApkHuaWei {
    public static void hookHuaWeiVerifier(Application application) {
    }
}
