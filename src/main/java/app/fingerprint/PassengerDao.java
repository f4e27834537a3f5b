/*
 * Supplies the native FingerprintProvider: each createProvider call returns a new Brg and does not
 * use the context.
 */
package app.fingerprint;

import android.content.Context;

import zone.bi.mobile.fingerprint.impl.ntl.Brg;

/** The native provider (Brg). */
final class PassengerDao implements ScheduleStationDao {
    @Override
    public FingerprintProvider createProvider(Context context) {
        return new Brg();
    }
}
