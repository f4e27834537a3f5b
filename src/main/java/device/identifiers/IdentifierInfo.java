package device.identifiers;

import model.IdentifierType;

/**
 * One device identifier. getValue reads it from the device; when the device does not give it the
 * value is null and getError tells why.
 */
abstract class IdentifierInfo<T> {
    private final IdentifierType type;
    private T value;
    private IdentifierException error;

    IdentifierInfo(final IdentifierType type) {
        this.type = type;
    }

    protected abstract T fetchValue() throws IdentifierException;

    public IdentifierType getType() {
        return type;
    }

    public T getValue() {
        try {
            value = fetchValue();
            error = null;
        } catch (final IdentifierException e) {
            value = null;
            error = e;
        }
        return value;
    }

    public IdentifierException getError() {
        return error;
    }

    public String getValueHash() {
        return value == null ? null : String.valueOf(value.hashCode());
    }
}
