package app.fingerprint;

import java.util.LinkedHashMap;
import java.util.Map;

import zone.bi.mobile.fingerprint.api.FingerprintGeneralException;

/** The fingerprint library's component: suppliers of its parts, looked up by class. */
public final class ScheduleStationJoinDao implements ComponentLocator {
    private final Map<Class<?>, ValueSupplier> providers = new LinkedHashMap<>();

    public ScheduleStationJoinDao(Map<Class<?>, ValueSupplier> providers) {
        this.providers.putAll(providers);
    }

    public synchronized void addProviders(Map<Class<?>, ValueSupplier> more) {
        providers.putAll(more);
    }

    /** Registers ready instances, each under its key. */
    public synchronized void putComponents(Map<Class<?>, ?> components) {
        for (Map.Entry<Class<?>, ?> entry : components.entrySet()) {
            final Object instance = entry.getValue();
            providers.put(entry.getKey(), () -> instance);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> ValueSupplier<T> getProvider(Class<T> type) {
        ValueSupplier<T> provider = providers.get(type);
        if (provider == null) throw new FingerprintGeneralException("No component for " + type.getName());
        return provider;
    }

    @Override
    public <T> T getInstance(Class<T> type) {
        return type.cast(getProvider(type).getSettings());
    }

    /** The instance this component holds for the type, or null when it holds none. */
    public synchronized <T> T getLocalInstance(Class<T> type) {
        ValueSupplier provider = providers.get(type);
        return provider == null ? null : type.cast(provider.getSettings());
    }
}
