// Stands in for play-services-maps BitmapDescriptorFactory (not served on Maven Central).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap); }

    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null); }
}
