package zone.bi.mobile.fingerprint.api;

/** The fingerprint library was used in a state it does not allow. */
public class FingerprintGeneralException extends RuntimeException {
    public FingerprintGeneralException(String message) {
        super(message);
    }
}
