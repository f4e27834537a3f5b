package app.fingerprint;

/** Supplies one component of the fingerprint library. */
public interface ValueSupplier<T> {
    T getSettings();
}
