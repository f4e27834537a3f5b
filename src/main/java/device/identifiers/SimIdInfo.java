/*
 * Returns the subscriber ID from TelephonyManager.getSubscriberId. It declares READ_PHONE_STATE
 * through getPermissions and exposes its Context through applyContext, as the PermissionHolder
 * interface requires; size reports a fixed 28 for SizedItems.
 */
package device.identifiers;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Set;

import app.fingerprint.Permission;
import app.fingerprint.PermissionHolder;
import app.fingerprint.SetUtils;
import app.fingerprint.SizedItems;
import model.IdentifierType;

class SimIdInfo extends IdentifierInfo<String> implements PermissionHolder, SizedItems {

    private final Context context;
    private final TelephonyManager telephonyManager;

    SimIdInfo(final Context context, final TelephonyManager telephonyManager) {
        super(IdentifierType.SIM_ID);
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Context applyContext() {
        return context;
    }

    @Override
    public int size() {
        return 28;
    }

    @Override
    public Set<Permission> getPermissions() {
        return SetUtils.asSet(new Permission[]{Permission.READ_PHONE_STATE});
    }

    @Override
    protected String fetchValue() throws ValueUnavailableException {
        // fetchValue checks no permission itself; a missing manager throws with an empty message.
        if (telephonyManager == null) {
            throw new ValueUnavailableException("");
        }
        final String value = telephonyManager.getSubscriberId();
        if (value == null) {
            // A null subscriber ID becomes ValueUnavailableException, so callers never receive
            // null.
            throw new ValueUnavailableException("subscriberId == null");
        }
        return value;
    }
}
