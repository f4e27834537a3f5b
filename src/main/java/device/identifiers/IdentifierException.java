package device.identifiers;

/** An identifier could not be read; code and priority say how the fingerprint reports it. */
class IdentifierException extends Exception {
    private final String code;
    private final int priority;

    IdentifierException(final String message, final String code, final int priority) {
        this(message, code, priority, null);
    }

    IdentifierException(final String message, final String code, final int priority, final Throwable cause) {
        super(message, cause);
        this.code = code;
        this.priority = priority;
    }

    String getCode() {
        return code;
    }

    int getPriority() {
        return priority;
    }
}
