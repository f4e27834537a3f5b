// Stands in for com.google.android.gms.analytics.Tracker (Google Analytics SDK, not served on Maven
// Central): nothing is sent; each hit goes to the system log under "GoogleAnalytics".
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("GoogleAnalytics", "hit " + trackingId + " " + params);
    }
}
