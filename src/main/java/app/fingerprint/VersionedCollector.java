package app.fingerprint;

/** The collector's format version, reported with the fingerprint. */
final class VersionedCollector implements Versioned {
    static final int VERSION = 1;

    @Override
    public int getVersion() {
        return VERSION;
    }
}
