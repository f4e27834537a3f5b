// Stands in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served on
// Maven Central): a loaded native ad's texts; the stand-in AdLoader never delivers one.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
