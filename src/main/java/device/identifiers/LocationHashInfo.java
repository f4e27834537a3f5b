/*
 * Never yields a value: fetchValue always throws ServiceUnavailableException. getValueHash returns
 * this object's hashCode as a decimal string.
 */
package device.identifiers;

import model.IdentifierType;

class LocationHashInfo extends IdentifierInfo<String> {
    LocationHashInfo() {
        super(IdentifierType.LocationHash);
    }
    @Override
    protected String fetchValue() throws ServiceUnavailableException {
        throw new ServiceUnavailableException("ignored");
    }

    @Override
    public String getValueHash() {
        return String.valueOf(hashCode());
    }
}
