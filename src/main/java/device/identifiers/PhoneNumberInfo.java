/*
 * Returns the line-1 phone number from TelephonyManager. It needs READ_PHONE_STATE on every API
 * level, plus READ_PHONE_NUMBERS from Android O (API 26) onward. A missing manager, a missing
 * permission or a null number each throw ValueUnavailableException, with distinct messages.
 */
package device.identifiers;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.fingerprint.Permission;
import app.fingerprint.PermissionChecker;
import model.IdentifierType;

class PhoneNumberInfo extends IdentifierInfo<String> {
    private final Context context;
    private final TelephonyManager telephonyManager;

    PhoneNumberInfo(final Context context, final TelephonyManager telephonyManager) {
        super(IdentifierType.PhoneNumber);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }


    @Override
    protected String fetchValue() throws ValueUnavailableException {
        if (telephonyManager == null) {
            throw new ValueUnavailableException("");
        }
        if (!PermissionChecker.hasPermission(context, Permission.READ_PHONE_STATE.getName()) || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && !PermissionChecker.hasPermission(context, Permission.READ_PHONE_NUMBERS.getName()))) {
            throw new ValueUnavailableException("permission not granted");
        }
        final String value = telephonyManager.getLine1Number();
        // Only null is rejected; an empty number string is returned as is.
        if (value == null) {
            throw new ValueUnavailableException("phoneNumber == null");
        }
        return value;
    }

}
