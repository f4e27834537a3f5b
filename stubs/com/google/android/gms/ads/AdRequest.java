// Stands in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK, not served on Maven
// Central): an empty request.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
