/*
 * Lazily creates one shared FingerprintManager; synchronized, so concurrent first calls still
 * create exactly one.
 */
package app.fingerprint;

public final class FingerprintHolder {
    private static FingerprintManager instance;

    public static synchronized FingerprintService getInstance() {
        if (instance == null) instance = new FingerprintManager();
        return instance;
    }
}
