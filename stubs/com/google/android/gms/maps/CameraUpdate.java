/*
 * Stand-in for Google Maps (a map renderer that needs Play services): the members the app calls.
 * The map is a plain view that keeps the camera position it is moved to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
