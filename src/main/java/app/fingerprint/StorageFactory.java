/*
 * Returns one process-wide Storage per type, in RAM or in shared preferences, each created lazily
 * on its first request.
 */
package app.fingerprint;

import android.content.Context;

public final class StorageFactory {
    private static final String PREFS_NAME = AesStringCodec.decode(new byte[]{});

    private static PrefsStorage prefsStorage;
    private static RamStorage ramStorage;

    public static Storage getStorage(ComfortOptionDao_Impl storageType, Context context) {
        switch (storageType) {
            case GLOBAL_RAM:
                if (ramStorage == null) {
                    ramStorage = new RamStorage();
                }
                return ramStorage;
            case GLOBAL_SHARED_PREFERENCES:
                if (prefsStorage == null) {
                    // The first Context passed is kept; later contexts are ignored for this
                    // storage.
                    prefsStorage = new PrefsStorage(context, PREFS_NAME);
                }
                return prefsStorage;
        }

        // Reached for any other enum constant; a null storageType throws NullPointerException at
        // the switch instead.
        throw new IllegalArgumentException(AesStringCodec.decode(new byte[]{}) + storageType + AesStringCodec.decode(new byte[]{}));
    }
}
