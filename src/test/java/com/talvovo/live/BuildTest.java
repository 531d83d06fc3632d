package com.talvovo.live;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.talvovo.live.databinding.ActivitySplashBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources reach the app: a committed binding inflates its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {
    @Test
    public void splashBindingInflatesItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.getRoot());
    }

    /** The code asks for READ_ and WRITE_EXTERNAL_STORAGE, which Android 13 and later grant only to apps targeting 32 or below. */
    @Test
    public void theAppTargetsTheLevelWhoseStoragePermissionsItAsksFor() {
        assertTrue(RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.S_V2);
    }
}
