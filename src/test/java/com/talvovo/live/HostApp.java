package com.talvovo.live;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;

import com.talvovo.live.call.fake_video.FakeCallMessageObserver;
import com.talvovo.live.call.invited.CallInvitationManager;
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
        // Each test is a new process on a phone, but the trackers are objects of the whole JVM: they start
        // again with no screen started, and the call listener with this test's application, as in a new process.
        try {
            for (ActivityTracker tracker : new ActivityTracker[]{ImTipsController.getInstance(), CallInvitationManager.getInstance(),
                    FakeCallMessageObserver.getInstance()}) {
                for (String field : new String[]{"startedCount", "inBackground", "currentActivity"}) {
                    Field f = ActivityTracker.class.getDeclaredField(field);
                    f.setAccessible(true);
                    f.set(tracker, f.getType() == int.class ? 0 : f.getType() == boolean.class ? false : null);
                }
            }
            Field appContext = CallInvitationManager.class.getDeclaredField("appContext");
            appContext.setAccessible(true);
            appContext.set(CallInvitationManager.getInstance(), this);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
