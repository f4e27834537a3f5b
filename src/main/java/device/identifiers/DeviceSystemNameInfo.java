/*
 * Reports the operating system name as the constant "Android" on every device.
 */
package device.identifiers;

import model.IdentifierType;

class DeviceSystemNameInfo extends IdentifierInfo<String> {
    DeviceSystemNameInfo() {
        super(IdentifierType.DeviceSystemName);
    }

    @Override
    protected String fetchValue() {
        return "Android";
    }
}
