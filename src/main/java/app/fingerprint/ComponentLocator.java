/*
 * Looks up instances and their suppliers by class; ComponentContext passes both lookups to its
 * component.
 */
package app.fingerprint;

public interface ComponentLocator {
    <T> T getInstance(Class<T> type);

    <T> ValueSupplier<T> getProvider(Class<T> type);
}
