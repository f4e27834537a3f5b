package app.fingerprint;

import android.content.Context;

/** The fingerprint library as FingerprintHolder hands it out. */
public interface FingerprintService {
    boolean isReady();

    /** Loads the native part; false when the device can't run it. */
    boolean initialize(Context context);
}
