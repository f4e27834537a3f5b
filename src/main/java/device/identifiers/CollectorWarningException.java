package device.identifiers;

/** A collector could not run on this device; logged as a warning. */
public class CollectorWarningException extends CollectorException {
    public CollectorWarningException(String message) {
        super(message);
    }
}
