/*
 * Exercises the identifier info classes one at a time under Robolectric, without starting the app,
 * against the application's shadowed TelephonyManager. When a value cannot be read, getValue is
 * null and getError carries the reason. Granting permissions on the shadow application later turns
 * the same object's result into the value. The last case supplies a TelephonyManager whose cell
 * list changes between reads, which shows which read the signal value comes from.
 */
package device.identifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.CellInfoWcdmaBuilder;

import java.util.List;

import app.fingerprint.IdentifierStorage;

/** The fingerprint collects what the device gives and reports the rest as unavailable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdentifierInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void phoneNumberNeedsItsPermissions() {
        // The number is set on the shadow before any permission is granted, so the first null
        // comes from the permission check and not from an absent number.
        shadowOf(telephony).setLine1Number("+79990001122");
        PhoneNumberInfo info = new PhoneNumberInfo(app, telephony);
        assertNull(info.getValue());
        assertTrue(info.getError() instanceof ValueUnavailableException);
        assertEquals("permission not granted", info.getError().getMessage());

        // The grant comes after the info was built, yet the next read returns the number, so
        // permissions are checked when the value is read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        assertEquals("+79990001122", info.getValue());
        assertNull(info.getError());
    }

    @Test
    public void missingServicesAndValuesAreUnavailable() {
        // A null TelephonyManager gives an unavailable value instead of an exception.
        SimIdInfo noService = new SimIdInfo(app, null);
        assertNull(noService.getValue());
        assertTrue(noService.getError() instanceof ValueUnavailableException);

        // With the permission granted, the one gap left is the shadow's unset subscriber id, and
        // the error message names that null.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SimIdInfo noSubscriber = new SimIdInfo(app, telephony);
        assertNull(noSubscriber.getValue());
        assertEquals("subscriberId == null", noSubscriber.getError().getMessage());

        // Built with no arguments, it reports ServiceUnavailableException, a different error type
        // from the two phone cases.
        LocationHashInfo location = new LocationHashInfo();
        assertNull(location.getValue());
        assertTrue(location.getError() instanceof ServiceUnavailableException);
    }

    @Test
    public void cellularSignalReadsTheCellItChecked() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CellInfoWcdma wcdma = CellInfoWcdmaBuilder.newBuilder().setRegistered(true).build();
        // The phone moves from the WCDMA cell to a GSM one after the first read of the cell list.
        TelephonyManager moving = new TelephonyManager(app) {
            // Counts calls to getAllCellInfo: the first call, while reads is 0, returns the WCDMA
            // cell, and every later call returns a fresh GSM cell.
            private int reads;

            @Override
            public List<CellInfo> getAllCellInfo() {
                return reads++ == 0 ? List.of(wcdma) : List.of(CellInfoGsmBuilder.newBuilder().setRegistered(true).build());
            }
        };
        String value = new CellularSignalStrengthInfo(app, new IdentifierStorage(), moving).getValue();
        // The value must begin with the WCDMA cell's dBm, so the signal comes from the cell in the
        // first list and not from a later read.
        assertTrue(value, value.startsWith(String.valueOf(wcdma.getCellSignalStrength().getDbm())));
    }
}
