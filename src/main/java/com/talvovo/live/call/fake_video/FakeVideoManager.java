/*
 * Downloads videos announced by NIM custom notifications and tells waiting listeners when each
 * finishes. onCustomNotification passes the videoUrl and videoID of notifications with id 1002 to
 * download. download fetches into VideoDownloader's cache dir, copies the file into the preview
 * dir under the video id and records the outcome in downloadStates. Listeners registered per video
 * id are then called on the main thread. None of this starts until observeNotifications(true) is
 * called.
 */
package com.talvovo.live.call.fake_video;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum FakeVideoManager {
    INSTANCE;

    /**
     * Keyed by video id, then by owner object, so an owner registering again for the same video
     * replaces its earlier callback.
     */
    private Map<String, Map<Object, FakeCallListener>> listeners = new HashMap<>();

    /**
     * Holds false while a download runs and true once it finished. Failed downloads are removed so
     * they can be retried.
     */
    private Map<String, Boolean> downloadStates = new HashMap<>();

    /**
     * Callbacks are posted here because VideoDownloader reports from OkHttp's background thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private final Observer<CustomNotification> notificationObserver = FakeVideoManager.this::onCustomNotification;

    private void onCustomNotification(CustomNotification message) {
        try {
            // Content that is not JSON, or that lacks id or data, throws and is dropped by the
            // empty catch.
            JSONObject content = new JSONObject(message.getContent());
            int id = content.getInt("id");
            JSONObject data = content.getJSONObject("data");
            if (1002 == id) {
                String videoUrl = data.getString("videoUrl");
                String videoID = data.getString("videoID");
                download(videoUrl, videoID);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the running mark so a later notification can retry, then reports the failure to every
     * listener for the video on the main thread.
     */
    private synchronized void clearDownloading(String videoId) {
        downloadStates.remove(videoId);
        final Map<Object, FakeCallListener> map = listeners.get(videoId);
        if (null != map) {
            handler.post(() -> notifyFailure(map));
        }
    }

    private static void notifyFailure(Map<Object, FakeCallListener> map) {
        for (FakeCallListener callback : map.values()) {
            callback.onDownloadFailed();
        }
    }


    private synchronized void markDownloaded(String videoId) {
        downloadStates.put(videoId, true);
        final Map<Object, FakeCallListener> map = listeners.get(videoId);
        if (null != map) {
            handler.post(() -> notifySuccess(map));
        }
    }

    private static void notifySuccess(Map<Object, FakeCallListener> map) {
        for (FakeCallListener callback : map.values()) {
            callback.onDownloaded();
        }
    }

    public void addListener(String videoId, Object who, FakeCallListener callback) {
        Map<Object, FakeCallListener> map = listeners.get(videoId);
        if (null == map) {
            map = new HashMap<>();
            listeners.put(videoId, map);
        }
        map.put(who, callback);
    }

    /**
     * Copies in 1 KB chunks and returns false on any exception instead of throwing; download
     * relies on this to choose between success and cleanup.
     */
    public boolean copyFile(String from, String to) {
        try (InputStream is = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buff = new byte[1024];
            int len;
            while ((len = is.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
            is.close();
            out.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    public synchronized void download(String url, String videoId) {
        final VideoDownloader videoDownloader = VideoDownloader.INSTANCE;

        // The preview file named after the video id acts as the finished marker. If it exists, the
        // call returns at once and listeners get no callback.
        final File file = new File(videoDownloader.getPreviewDir(), videoId);
        // videoId comes from the notification, so a value such as ../x that resolves outside the
        // preview dir is refused.
        if (!isInsideDir(videoDownloader.getPreviewDir(), file)) {
            return;
        }
        if (file.exists()) {
            return;
        }

        // A leftover true (finished earlier, but the preview file is now gone) is cleared for a
        // fresh download. A false means a download is already running, so the duplicate returns.
        if (downloadStates.containsKey(videoId)  && downloadStates.get(videoId)) {
            downloadStates.remove(videoId);
        } else if (downloadStates.containsKey(videoId) && !downloadStates.get(videoId)) {
            return;
        }

        downloadStates.put(videoId, false);

        // No file name is given, so VideoDownloader writes a random name into the cache dir, and
        // the file is then moved into place below.
        videoDownloader.downloadTo(url, videoDownloader.getCacheDir(), null, new VideoDownloader.DownloadListener() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(String path) {
                final File cachedFile = new File(path);
                if (cachedFile.exists()) {

                    try {
                        String voiceDir = VideoDownloader.ensureDir(VideoDownloader.INSTANCE.getPreviewDir());
                        File voiceFile = new File(voiceDir, videoId);
                        // The cached file is deleted only after a successful copy. A failed copy
                        // deletes the partial preview file so the exists check above won't treat
                        // it as finished.
                        if (copyFile(path, voiceFile.getAbsolutePath())) {
                            cachedFile.delete();
                            succeedDownload(FakeVideoManager.this, videoId);
                        } else {
                            voiceFile.delete();
                            failDownload(FakeVideoManager.this, videoId);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        failDownload(FakeVideoManager.this, videoId);
                    }
                } else {
                    failDownload(FakeVideoManager.this, videoId);
                }


            }

            @Override
            public void onFailure() {
                failDownload(FakeVideoManager.this, videoId);
            }
        });
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. A separator is appended to
     * the base so a sibling such as preview_videos2 does not pass as inside preview_videos.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String basePath = new File(dir == null ? "" : dir).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public void removeListener(String videoId, Object who) {
        Map<Object, FakeCallListener> map = listeners.get(videoId);
        if (null != map) {
            map.remove(who);
        }
    }

    static void failDownload(com.talvovo.live.call.fake_video.FakeVideoManager videoManager, String videoId) {
        videoManager.clearDownloading(videoId);
    }

    static void succeedDownload(com.talvovo.live.call.fake_video.FakeVideoManager videoManager, String videoId) {
        videoManager.markDownloaded(videoId);
    }

    public void observeNotifications(boolean observe) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver,observe);
    }

    /**
     * True only while a download for this id is running.
     */
    public synchronized boolean isDownloading(String videoId) {
        return downloadStates.containsKey(videoId) && !downloadStates.get(videoId);
    }


}
