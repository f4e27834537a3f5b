// Stands in for play-services-maps CameraUpdate (not served on Maven Central): a move the stand-in GoogleMap applies.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (bounds != null) {
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            // This stub takes zoom from the widest span alone and ignores padding and view size,
            // unlike the library, which fits the bounds to the map's pixels.
            float z = span <= 0 ? GoogleMap.MAX_ZOOM : (float) Math.min(GoogleMap.MAX_ZOOM, Math.log(360.0 / span) / Math.log(2));
            return new CameraPosition(bounds.getCenter(), z);
        }
        return new CameraPosition(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
