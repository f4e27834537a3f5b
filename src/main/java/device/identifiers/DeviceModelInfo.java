/*
 * Reports the device model from Build.MODEL, passed through StringHelper.capitalize.
 */
package device.identifiers;

import android.os.Build;

import app.fingerprint.StringHelper;
import model.IdentifierType;

class DeviceModelInfo extends IdentifierInfo<String> {
    DeviceModelInfo() {
        super(IdentifierType.DeviceModel);
    }

    @Override
    protected String fetchValue() {
        return StringHelper.capitalize(Build.MODEL);
    }
}
