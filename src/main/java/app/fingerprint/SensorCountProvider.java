/*
 * Reports the fingerprint provider's security level as the count, or -1 while the shared manager
 * is not ready.
 */
package app.fingerprint;

public final class SensorCountProvider implements CountSource {
    public SensorCountProvider() {
    }

    @Override
    public int getCount() {
        FingerprintApi fm = (FingerprintApi) FingerprintHolder.getInstance();
        return fm.isReady() ? fm.getProvider().getSecurityLevel() : -1;
    }
}
