/*
 * Stand-in for Google Play services location (Play services are not on this device): the members
 * the app calls, answered from the framework's LocationManager.
 */
package com.google.android.gms.location;

/** The device's location settings meet the request. */
public class LocationSettingsResponse {
}
