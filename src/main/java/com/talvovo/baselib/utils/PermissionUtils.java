package com.talvovo.baselib.utils;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for runtime permissions and reports whether all were granted.
 */
public class PermissionUtils {
    private static final AtomicInteger requests = new AtomicInteger();

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static void requestFragmentPermissions(Fragment fragment, PermissionCallback callback,
                                                  String... permissions) {
        requestActivityPermissions(fragment.requireActivity(), callback, permissions);
    }

    public static void requestActivityPermissions(FragmentActivity activity, PermissionCallback callback,
                                                  String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onResult(true);
            return;
        }
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "permissions_" + requests.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    callback.onResult(!result.isEmpty() && !result.containsValue(false));
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
