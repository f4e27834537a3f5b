package app.fingerprint;

/** Told by the ListenerRegistry when a component is registered. */
public interface MetricStatus {
    void onRegistered(Class<?> componentClass);
}
