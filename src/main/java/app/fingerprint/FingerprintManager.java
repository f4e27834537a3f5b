/*
 * Holds the single FingerprintProvider once initialize finds a supported one; candidates come from
 * a PassengerDao factory. isReady and initialize are synchronized on the manager. getProvider
 * throws FingerprintGeneralException until initialization has succeeded. The create methods return
 * a new object on every call.
 */
package app.fingerprint;

import android.content.Context;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

public final class FingerprintManager implements FingerprintApi {
    private FingerprintProvider provider;

    private final ScheduleStationDao factory;

    /*package*/ FingerprintManager() {
        this.factory = createFactory();
    }

    private ScheduleStationDao createFactory() {
        return new PassengerDao();
    }

    private void checkReady() {
        // The boolean result is discarded, so the create methods go on whether or not the manager
        // is ready.
        isReady();
    }

    @Override
    public synchronized boolean isReady() {
        return provider != null;
    }

    @Override
    public synchronized boolean initialize(final Context context) {
        // A repeat call after success returns true without building another candidate.
        if (isReady()) return true;

        // Every call that has not yet succeeded builds a new candidate. An unsupported one is not
        // kept, so a later call tries again.
        FingerprintProvider candidate = factory.createProvider(context);
        if (candidate.isSupported(context)) {
            provider = candidate;
            return true;
        }

        return false;
    }

    @Override
    public FingerprintProvider getProvider() {
        if (!isReady()) throw new FingerprintGeneralException(AesStringDecoder.decrypt(new byte[]{}));
        return provider;
    }

    @Override
    public zone.bi.mobile.fingerprint.impl.cs.Scanner createScanner(Context context) {
        checkReady();
        return new zone.bi.mobile.fingerprint.impl.cs.DefaultScanner(context);
    }

    @Override
    public Versioned createCollector() {
        checkReady();
        return new VersionedCollector();
    }

    @Override
    public CountSource createSensor() {
        checkReady();
        return new SensorCountProvider();
    }
}
