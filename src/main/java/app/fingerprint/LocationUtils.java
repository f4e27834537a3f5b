/*
 * Helpers that pick the most accurate last known fix and check whether the GPS provider is usable.
 */
package app.fingerprint;

import android.location.Location;
import android.location.LocationManager;

import java.util.List;

public final class LocationUtils {

    public static Location bestLastKnownLocation(LocationManager lm) {
        // true limits the list to enabled providers.
        final List<String> matchingProviders = lm.getProviders(true);

        Location bestLocation = null;

        for (String provider : matchingProviders) {
            final Location location = lm.getLastKnownLocation(provider);
            if (location == null) continue;
            // A lower accuracy value means a tighter fix: with 20 and 50, the fix at 20 is kept.
            // On a tie the first fix seen stays, and with no fixes at all the result is null.
            if (null == bestLocation || location.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = location;
            }
        }
        return bestLocation;
    }

    public static boolean isGpsAvailable(LocationManager locationManager) {
        // A disabled GPS returns false before any lookup; a SecurityException from the lookup also
        // counts as no GPS.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) return false;
        boolean haveGps;
        try {
            haveGps = null != locationManager.getProvider(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            haveGps = false;
        }
        return haveGps;
    }
}
