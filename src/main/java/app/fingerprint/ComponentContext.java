/*
 * Context wrapper that also serves as a ComponentLocator by passing lookups to a
 * ScheduleStationJoinDao built in the constructor. A DoubleCheck lazy holds a SettingsProvider
 * around a RootComponent, which is built with this wrapper as its context. buildComponent forces
 * that lazy value straight away, asks its settings for a new component, and registers the
 * SettingsProvider as the supplier for AnalyticsEvent.
 */
package app.fingerprint;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Collections;
import java.util.Map;

public class ComponentContext extends ContextWrapper implements ComponentLocator {
    private final dagger.internal.DoubleCheck<SettingsProvider> lazyComponent;
    private final ScheduleStationJoinDao component;

    public ComponentContext(Context base) {
        super(base);
        // lazyComponent must be assigned before buildComponent runs, because buildComponent reads
        // it; reversing the two assignments would hit a null field.
        lazyComponent = (dagger.internal.DoubleCheck) dagger.internal.DoubleCheck.lazy(() -> {
            return createRoot();
        });
        component = buildComponent();
    }

    private ScheduleStationJoinDao buildComponent() {
        // DoubleCheck.get caches its result, so createRoot runs at most once per wrapper.
        SettingsProvider settingsProvider = lazyComponent.get();
        ScheduleStationJoinDao tmp = settingsProvider.getSettings()
                .newComponent();
        // The singleton map is immutable and holds exactly one entry.
        Map<Class<?>, ValueSupplier> classValueSupplierMap = Collections.<Class<?>, ValueSupplier>singletonMap(AnalyticsEvent.class, settingsProvider);
        tmp.addProviders(classValueSupplierMap);
        return tmp;
    }

    private SettingsProvider createRoot() {
        RootComponent root = RootComponents.builder()
                .context(this)
                .build();
        return new SettingsProvider(root);
    }

    @Override
    public <T> T getInstance(Class<T> type) {
        return component.getInstance(type);
    }

    @Override
    public <T> ValueSupplier<T> getProvider(Class<T> type) {
        return component.getProvider(type);
    }

    /**
     * This lookup is outside the ComponentLocator interface and is only reachable through this
     * class.
     */
    public <T> T getLocalInstance(Class<T> type) {
        return component.getLocalInstance(type);
    }
}
