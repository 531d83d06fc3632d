/*
 * Downloads a URL over OkHttp into a directory and reports progress, success or failure through
 * DownloadListener. init must run first: it stores the context used for the permission check and
 * derives the videos, preview_videos and videosCache directories from resolveCacheDir. downloadTo
 * enqueues the request, streams the body to a file and records it in cachedVideos keyed by URL. It
 * calls the listener from OkHttp's callback thread, so callers that touch the UI must switch
 * threads themselves.
 */
package com.talvovo.live.call.fake_video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public enum VideoDownloader {
    INSTANCE;

    public interface DownloadListener {
        void onProgress(int progress);

        void onSuccess(String path);

        void onFailure();
    }

    /**
     * Describes one finished download: the file's modification time, its source URL and its
     * absolute path.
     */
    public static class CachedVideo {
        public long lastModified;
        public String path;
        public String url;

        public CachedVideo(long lastModified, String url, String path) {
            this.lastModified = lastModified;
            this.path = path;
            this.url = url;
        }
    }

    /**
     * mkdirs creates any missing parents. When it returns false, as it does for an existing
     * directory, createNewFile finds the path taken and leaves it alone. The absolute path is
     * returned in either case.
     */
    public static String ensureDir(String dir) throws IOException {
        File file = new File(dir);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    private String videoDir;

    private String previewDir;

    private String cacheDir;

    private Context context;

    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Written under the INSTANCE lock from callback threads; a later download of the same URL
     * replaces the entry.
     */
    private HashMap<String, CachedVideo> cachedVideos = new HashMap();// Cache
    private HashMap getCachedVideos() {
        return cachedVideos;
    }

    @SuppressLint("WrongConstant")
    public void downloadTo(final String url, final String dir, final String fileName, final DownloadListener listener) {
        // Both storage permissions are required. Without them no request is made and the listener
        // hears a failure.
        if (PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Request request = new Request.Builder().url(url).build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len;
                    FileOutputStream fos = null;
                    try {
                        // ensureDir runs first, so an IOException from it lands in the catch below
                        // and is reported as a failure.
                        String dirPath = VideoDownloader.ensureDir(dir);
                        if (!response.isSuccessful()) {
                            response.close();
                            if (listener != null) {
                                listener.onFailure();
                            }
                            return;
                        }
                        is = response.body().byteStream();
                        long total = response.body().contentLength();
                        File file;
                        // Without a file name, the file is named by a UUID with its dashes removed
                        // (32 hex characters), so concurrent downloads into one dir don't collide.
                        if (!TextUtils.isEmpty(fileName)) {
                            file = new File(dirPath, fileName);
                        } else {
                            String tempName = UUID.randomUUID().toString().replaceAll("-", "");
                            file = new File(dirPath, tempName);
                        }
                        if (file.exists()) {
                            file.delete();
                        }

                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is the percent of contentLength received; for example, 512
                            // of 2048 bytes gives 25. The listener is called after every chunk of
                            // up to 2048 bytes.
                            int progress = (int) (sum * 1.0f / total * 100);
                            if (listener != null) {
                                listener.onProgress(progress);
                            }
                        }
                        fos.flush();

                        synchronized (VideoDownloader.INSTANCE) {
                            VideoDownloader.INSTANCE.getCachedVideos().put(url, new CachedVideo(file.lastModified(), url, file.getAbsolutePath()));
                        }

                        if (listener != null) {
                            listener.onSuccess(file.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    } finally {
                        // Each stream is closed in its own try so that a failing close on one does
                        // not skip the other; close errors are ignored.
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (IOException e) {

                        }
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException e) {

                        }
                    }

                }
            });
        } else if (listener != null) {
            listener.onFailure();
        }
    }

    /**
     * Uses the app's internal cache dir by default. When external storage is mounted,
     * Android/data/<package>/cache/ on it is used instead. The chosen dir is created if it is
     * missing.
     */
    public File resolveCacheDir(Context context) {
        String cachePath = context.getCacheDir().getPath();
        File file;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/" +
                    context.getPackageName() + "/cache/");
            cachePath = file.getPath();
        }
        file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public void init(Context context) {
        this.context = context;
        if (cachedVideos == null) {
            cachedVideos = new HashMap();
        }
        // Each call re-resolves the same base, and the three are only paths here. ensureDir
        // creates them when they are first used.
        videoDir = resolveCacheDir(context).getAbsolutePath() + "/videos";
        previewDir = resolveCacheDir(context).getAbsolutePath() + "/preview_videos";
        cacheDir = resolveCacheDir(context).getAbsolutePath() + "/videosCache";
    }

    @SuppressLint("WrongConstant")
    public void download(String url, DownloadListener downloadListener) {
        downloadTo(url, videoDir, null, downloadListener);
    }

    public String getVideoDir() {
        return videoDir;
    }

    public String getPreviewDir() {
        return previewDir;
    }

    public String getCacheDir() {
        return cacheDir;
    }

}
