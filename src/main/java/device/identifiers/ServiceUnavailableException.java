package device.identifiers;

/** The system service behind this value is missing or not ready. */
class ServiceUnavailableException extends IdentifierException {
    ServiceUnavailableException(final String message) {
        super(message, "-3", -3);
    }
}
