package zone.bi.mobile.fingerprint.impl.cs;

import android.content.Context;

/** Scans the device for the fingerprint. */
public interface Scanner {
    Context getContext();
}
