/*
 * Stand-in for Google Maps (a map renderer that needs Play services): the members the app calls.
 * The map is a plain view that keeps the camera position it is moved to.
 */
package com.google.android.gms.maps;

public class UiSettings {
    boolean zoomControls = true;
    boolean zoomGestures = true;
    boolean rotateGestures = true;
    boolean scrollGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
