package app.fingerprint;

import android.content.Context;

/** Makes the FingerprintProvider that FingerprintManager tries on initialize. */
interface ScheduleStationDao {
    FingerprintProvider createProvider(Context context);
}
