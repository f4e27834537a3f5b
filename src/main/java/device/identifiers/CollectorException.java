package device.identifiers;

/** A value of the fingerprint could not be collected; logged as an error. */
public class CollectorException extends Exception {
    public CollectorException(String message) {
        super(message);
    }
}
