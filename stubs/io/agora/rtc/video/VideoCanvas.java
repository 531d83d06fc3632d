/*
 * Stand-in for the Agora RTC SDK (a native renderer and media engine a JVM host cannot run): the
 * members the app calls. Joining succeeds at once; the other side joins the room when it accepts
 * the call through the IM stand-in's signalling, and leaves when it closes the channel.
 */
package io.agora.rtc.video;

import android.view.View;

/** Which view shows which user's video. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
