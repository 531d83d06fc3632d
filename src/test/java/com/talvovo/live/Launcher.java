package com.talvovo.live;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import backend.BackendServer;

/**
 * The start command (see README): plays the host. It starts the backend stand-in, launches the
 * manifest's launcher activity as a phone does, follows each activity the app starts and prints
 * each screen with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppHost.startBackend();
        GraceApp app = (GraceApp) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        for (int hop = 0; hop < 10 && screen != null; hop++) {
            AppHost.until(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null);
            System.out.println("== " + screen.getClass().getName() + (screen.isFinishing() ? " (finished)" : ""));
            System.out.print(AppHost.visibleText(screen));
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        backend.stop();
    }
}
