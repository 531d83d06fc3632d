package com.talvovo.live;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.talvovo.live.im.tips.ActivityTracker;
import com.talvovo.live.im.tips.ImTipsController;

import org.robolectric.Shadows;

import java.lang.reflect.Field;

/**
 * The host's device part, named in robolectric.properties: the app as GraceApp, on a phone with
 * Google Play services installed, whose advertising id service answers the binding start-up makes.
 * Without it the host would connect that binding with no binder at all.
 */
public class HostApp extends GraceApp {
    public static final String AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    @Override
    public void onCreate() {
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                        reply.writeNoException();
                        reply.writeString(AD_ID);
                        return true;
                    }
                });
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        Shadows.shadowOf(getPackageManager()).installPackage(playServices);
        super.onCreate();
        // Each test is a new process on a phone, but the tracker is one object for the whole JVM: it starts
        // again with no screen started, as in a new process.
        try {
            for (String field : new String[]{"startedCount", "inBackground", "currentActivity"}) {
                Field f = ActivityTracker.class.getDeclaredField(field);
                f.setAccessible(true);
                f.set(ImTipsController.getInstance(), f.getType() == int.class ? 0 : f.getType() == boolean.class ? false : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
