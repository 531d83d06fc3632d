/*
 * Reports whether a package is installed by looking up its application info. A missing package is
 * logged and gives false, and so does a found package whose uid reads 0.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
    private static final String TAG = "d";

    public static boolean isPackageInstalled(Context context, String packageName) {
        int uid = 0;
        try {
            uid = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).uid;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log(TAG, "OCS not found");
        }

        return uid != 0;
    }
}
