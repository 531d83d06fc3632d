/*
 * Stand-in for Google Play services location (Play services are not on this device): the members
 * the app calls, answered from the framework's LocationManager.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
