/*
 * Builds absolute paths for two log files inside a "log" folder and creates that folder on demand.
 * From Android Q it uses the app's external Documents directory; below Q it uses a folder named
 * after the package at the external storage root. An empty string comes back whenever the folder
 * cannot be created.
 */
package com.talvovo.live.call.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public enum AgoraLogPaths {
    INSTANCE;

    private final String logDir = "log";
    private final String rtcLogName = "agora-rtc.log";
    private final String rtmLogName = "agora-rtm.log";

    private String buildLogPath(Context context, String fileName) {
        File rtcLogDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rtcLogDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), logDir);
        } else {
            rtcLogDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + logDir);

            if (!rtcLogDir.exists()) {
                // mkdir creates only the last folder, so a missing package folder makes this fail,
                // leaving the directory null and the path empty.
                if (!rtcLogDir.mkdir()) { // mkdirs 如果父目录不存在的话，会自动创建父目录 此处使用mkdir
                    rtcLogDir = null;
                }
            }
        }

        // Only the Q branch can still reach here with a missing folder. The older branch has
        // either created it or set it to null.
        if (rtcLogDir != null && !rtcLogDir.exists()) {
            return rtcLogDir.mkdir()
                    ? new File(rtcLogDir, fileName).getAbsolutePath() : "";
        } else {
            return rtcLogDir != null ? new File(rtcLogDir, fileName).getAbsolutePath() : "";
        }
    }


    public String getRtcLogPath(Context context) {
        return buildLogPath(context, rtcLogName);
    }

    public String getRtmLogPath(Context context) {
        return buildLogPath(context, rtmLogName);
    }
}
