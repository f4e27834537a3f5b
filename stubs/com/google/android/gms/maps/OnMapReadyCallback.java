// Stands in for play-services-maps OnMapReadyCallback (not served on Maven Central).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
