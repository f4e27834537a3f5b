/*
 * Collects device identifiers into the storage passed in: collect builds one IdentifierInfo per
 * identifier, skips those whose permissions are missing, reads the rest through getValue, and
 * either stores the value under its type or logs the failure.
 */
package device.identifiers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import app.fingerprint.FingerprintLogger;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.Permission;
import app.fingerprint.PermissionChecker;
import app.fingerprint.PermissionHolder;
import app.fingerprint.ProviderSingletons;
import api.EventLog;

/**
 * Reads the device identifiers into the storage: each value the device gives is put under its
 * type; each one it does not give is logged to the fingerprint log with its error's priority.
 */
public final class IdentifierCollector {

    private IdentifierCollector() {
    }

    /**
     * Fills and returns the same storage object; a missing value or permission only adds a log
     * entry and the loop moves on.
     */
    public static IdentifierStorage collect(final Context context, final IdentifierStorage storage) {
        final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final IdentifierInfo<?>[] infos = {
                new DeviceModelInfo(),
                new DeviceSystemNameInfo(),
                new PhoneNumberInfo(context, telephony),
                new SimIdInfo(context, telephony),
                new CellularSignalStrengthInfo(context, storage, telephony),
                new DnsIpInfo((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)),
                new LocationHashInfo()
        };
        final FingerprintLogger logger = new FingerprintLogger(ProviderSingletons.getSecondary());
        for (final IdentifierInfo<?> info : infos) {
            // A permission holder is not read without all its permissions; the gap is logged as a
            // warning with priority -2.
            if (info instanceof PermissionHolder && !granted((PermissionHolder) info)) {
                logger.log(info.getType(), EventLog.Severity.Warning, "permission not granted", -2);
                continue;
            }
            // getValue catches IdentifierException itself and returns null, leaving the reason in
            // getError.
            final Object value = info.getValue();
            if (value != null) {
                // Stored values must be Serializable; the cast throws otherwise.
                storage.put(info.getType(), (java.io.Serializable) value);
            } else {
                logger.log(info.getType(), EventLog.Severity.Warning, info.getError().getMessage(),
                        info.getError().getPriority());
            }
        }
        return storage;
    }

    /**
     * Returns false at the first missing permission; a holder with no permissions counts as
     * granted.
     */
    private static boolean granted(final PermissionHolder holder) {
        for (final Permission permission : holder.getPermissions()) {
            if (!PermissionChecker.hasPermission(holder.applyContext(), permission.getName())) return false;
        }
        return true;
    }
}
