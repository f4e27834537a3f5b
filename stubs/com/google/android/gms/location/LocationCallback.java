// Stands in for play-services-location LocationCallback (not served on Maven Central).
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
