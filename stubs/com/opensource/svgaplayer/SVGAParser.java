/*
 * Stand-in for the SVGAPlayer animation renderer (not served here): the members the app calls.
 * An animation is fetched but not drawn; playing it finishes at once, so the app hides the view.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/** Fetches animation files. */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told about the audio files of an animation (none here). */
    public interface PlayCallback {
        void onPlay(java.util.List<java.io.File> files);
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion completion, PlayCallback playCallback) {
        decodeFromURL(url, completion);
    }

    /** Downloads the file off the main thread and reports on it. */
    public void decodeFromURL(URL url, ParseCompletion completion) {
        new Thread(() -> {
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                main.post(() -> completion.onComplete(entity));
            } catch (Exception e) {
                main.post(completion::onError);
            }
        }, "svga-download").start();
    }
}
