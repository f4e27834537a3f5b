/*
 * Adds to FingerprintService a provider getter and three factory methods, of which only
 * createScanner needs a Context.
 */
package app.fingerprint;

import android.content.Context;

import zone.bi.mobile.fingerprint.impl.cs.Scanner;

public interface FingerprintApi extends FingerprintService {
    FingerprintProvider getProvider();

    Scanner createScanner(Context context);

    Versioned createCollector();

    CountSource createSensor();
}
