package device.identifiers;

/** A collector ran but the device gave no data; logged as a warning. */
public class DataWarningException extends CollectorException {
    public DataWarningException(String message) {
        super(message);
    }
}
