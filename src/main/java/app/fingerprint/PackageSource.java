package app.fingerprint;

import android.content.Context;

/** Reads a named list of package names; null when it can't be read. */
public interface PackageSource {
    String read(Context context, String name);
}
