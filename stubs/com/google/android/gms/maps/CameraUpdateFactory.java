/*
 * Stand-in for Google Maps (a map renderer that needs Play services): the members the app calls.
 * The map is a plain view that keeps the camera position it is moved to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
