package app.fingerprint;

/** Where the StorageFactory keeps fingerprint values. */
public enum ComfortOptionDao_Impl {
    GLOBAL_RAM,
    GLOBAL_SHARED_PREFERENCES
}
