/*
 * Static helpers that read and write a StorageEntry's value through its Storage, keyed by the
 * entry's source parameter.
 */
package app.fingerprint;

import java.io.Serializable;

@SuppressWarnings("WeakerAccess")
public final class SerializableStore {
    public static Serializable readValue(StorageEntry entry, long ttl) {
        return entry.getStorage().read(entry.getSource(), ttl);
    }

    public static void writeValue(StorageEntry entry, Serializable value) {
        entry.getStorage().write(entry.getSource(), value);
    }

    public static Serializable getStoredValue(StorageEntry storageEntry) {
        // Reads with CACHE_TTL, which is 999 days in milliseconds.
        return storageEntry.readAt(StorageEntry.CACHE_TTL);
    }
}
