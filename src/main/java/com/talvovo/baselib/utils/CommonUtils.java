package com.talvovo.baselib.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App version, density and date helpers.
 */
public class CommonUtils {
    public static class AppUtils {
        public static String getVersionName(Context context) {
            PackageInfo info = packageInfo(context);
            return info == null ? "" : info.versionName;
        }

        public static long getVersionCode(Context context) {
            PackageInfo info = packageInfo(context);
            return info == null ? 0 : info.getLongVersionCode();
        }

        private static PackageInfo packageInfo(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }

        public static class DensityUtils {
            public static int dpToPx(Context context, float dp) {
                return Math.round(dpToPxFloat(context, dp));
            }

            public static float dpToPxFloat(Context context, float dp) {
                return dp * context.getResources().getDisplayMetrics().density;
            }
        }

        public static class DateUtils {
            public static String formatMonthDayMinute(long time) {
                return format("MM-dd HH:mm", time);
            }

            public static String formatSlashDayMinute(long time) {
                return format("dd/MM HH:mm", time);
            }

            private static String format(String pattern, long time) {
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
            }
        }
    }
}
