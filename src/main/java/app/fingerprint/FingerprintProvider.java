/*
 * Describes a fingerprint source: its type, a support check for a context, its security level and
 * its status.
 */
package app.fingerprint;

import android.content.Context;

public interface FingerprintProvider {
    int getType();

    boolean isSupported(Context context);

    int getSecurityLevel();

    int getStatus();
}
