package device.identifiers;

/** The device does not give this value (no service, no permission, nothing set). */
class ValueUnavailableException extends IdentifierException {
    ValueUnavailableException(final String message) {
        super(message, "-2", -2);
    }

    ValueUnavailableException(final String message, final Throwable cause) {
        super(message, "-2", -2, cause);
    }
}
