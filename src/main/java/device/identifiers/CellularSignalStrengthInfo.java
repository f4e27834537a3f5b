/*
 * Builds a string of dBm readings for the registered cells that TelephonyManager reports. As a
 * side effect it writes a connection-type marker under the separate AgentSignalTypeCellular key.
 * fetchValue writes a marker first. It then checks, in order, for a telephony manager, the
 * location permission the SDK level needs and a present SIM; it stores a marker where shown and
 * throws on each failure. For each registered WCDMA, GSM or LTE cell it appends the dBm plus a
 * separator and stores that kind's marker. A null cell list, or no readings at all, returns a
 * fixed decoded fallback string instead of throwing.
 */
package device.identifiers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.List;

import app.fingerprint.AesStringCodec;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.Permission;
import app.fingerprint.PermissionChecker;
import app.fingerprint.StorageEntry;
import model.IdentifierType;

class CellularSignalStrengthInfo extends IdentifierInfo<String> {

    private final Context context;
    private final IdentifierStorage storage;
    private final TelephonyManager telephonyManager;

    CellularSignalStrengthInfo(final Context context, final IdentifierStorage storage, final TelephonyManager telephonyManager) {
        super(IdentifierType.AgentSignalStrengthCellular);
        this.context = context;
        this.storage = storage;
        this.telephonyManager = telephonyManager;
    }

    private void storeSignalValue(final String value) {
        storage.put(IdentifierType.AgentSignalTypeCellular, value);
    }

    private String loadSignalValue() {
        // Reads the type entry with StorageEntry.CACHE_TTL as the age limit.
        return (String) storage.get(IdentifierType.AgentSignalTypeCellular, StorageEntry.CACHE_TTL);
    }

    @SuppressLint("MissingPermission")
    @Override
    protected String fetchValue() throws ServiceUnavailableException, LookupException {
        // This marker is written before any check, so the type entry is replaced even when a later
        // check throws without storing its own marker.
        storeSignalValue(AesStringCodec.decode(new byte[]{}));
        final int sdkInt = Build.VERSION.SDK_INT;
        if (telephonyManager == null) {
            throw new ServiceUnavailableException(AesStringCodec.decode(new byte[]{}));
        }
        // The two permission checks split on API 29: coarse location is required below it, and
        // fine location at 29 and above. Every SDK level is covered by exactly one check.
        if (sdkInt < 29 && !PermissionChecker.hasPermission(context, Permission.ACCESS_COARSE_LOCATION.getName())) {
            storeSignalValue(AesStringCodec.decode(new byte[]{}));
            throw new LookupException(AesStringCodec.decode(new byte[]{}));
        }
        if (sdkInt >= 29 && !PermissionChecker.hasPermission(context, Permission.ACCESS_FINE_LOCATION.getName())) {
            storeSignalValue(AesStringCodec.decode(new byte[]{}));
            throw new LookupException(AesStringCodec.decode(new byte[]{}));
        }
        StringBuilder value = new StringBuilder();
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
            throw new ServiceUnavailableException(AesStringCodec.decode(new byte[]{}));
        }
        final List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();
        if (cellInfoList == null) {
            storeSignalValue(AesStringCodec.decode(new byte[]{}));
            return AesStringCodec.decode(new byte[]{});
        }
        for (int j = 0; j < cellInfoList.size(); j++) {
            // Only registered cells contribute. If several are registered, each appends its own
            // reading, one after another.
            if (cellInfoList.get(j).isRegistered()) {
                String test = loadSignalValue();
                // A stored "0" from earlier is replaced with a marker before this cell's own type
                // marker is written.
                if (test != null && test.equals("0")) {
                    storeSignalValue(AesStringCodec.decode(new byte[]{}));
                }
                final StringBuilder connectionType = new StringBuilder();
                if (cellInfoList.get(j) instanceof CellInfoWcdma) {
                    value.append(((CellInfoWcdma) cellInfoList.get(j)).getCellSignalStrength().getDbm()).append(AesStringCodec.decode(new byte[]{}));
                    connectionType.append(AesStringCodec.decode(new byte[]{}));
                } else if (cellInfoList.get(j) instanceof CellInfoGsm) {
                    value.append(((CellInfoGsm) cellInfoList.get(j)).getCellSignalStrength().getDbm()).append(AesStringCodec.decode(new byte[]{}));
                    connectionType.append(AesStringCodec.decode(new byte[]{}));
                } else if (cellInfoList.get(j) instanceof CellInfoLte) {
                    value.append(((CellInfoLte) cellInfoList.get(j)).getCellSignalStrength().getDbm()).append(AesStringCodec.decode(new byte[]{}));
                    connectionType.append(AesStringCodec.decode(new byte[]{}));
                } else {
                    // An unknown cell kind replaces all readings gathered so far with a fixed
                    // string. Registered cells after it still append.
                    value = new StringBuilder(AesStringCodec.decode(new byte[]{}));
                    storeSignalValue(AesStringCodec.decode(new byte[]{}));
                }
                // connectionType is filled only for the three known kinds. After the loop, the
                // type entry holds whichever marker was stored last.
                if (connectionType.length() > 0) {
                    storeSignalValue(connectionType.toString());
                }
            }
        }
        // Reached with an empty builder when no cell was registered.
        if (value.length() == 0) {
            return AesStringCodec.decode(new byte[]{});
        }
        return value.toString();
    }
}
