// Stands in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK, play-services-ads,
// not served on Maven Central): initialising only records that it was asked; no ads are loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
