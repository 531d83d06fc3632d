/*
 * Stand-in for Google Play services location (Play services are not on this device): the members
 * the app calls, answered from the framework's LocationManager.
 */
package com.google.android.gms.location;

public class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
