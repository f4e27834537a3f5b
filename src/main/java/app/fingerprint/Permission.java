/*
 * Maps each runtime permission an identifier may need to its Android manifest permission string,
 * which getName returns unchanged.
 */
package app.fingerprint;

import android.Manifest;

/** Runtime permissions some identifiers need. */
public enum Permission {
    READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE),
    READ_PHONE_NUMBERS(Manifest.permission.READ_PHONE_NUMBERS),
    ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
    ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION);

    private final String name;

    Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
