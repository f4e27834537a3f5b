/*
 * Creates fingerprint components bound to one context. Each newComponent call builds a fresh
 * component whose providers supply that context and a FingerprintDependencies made from the
 * component and this root.
 */
package app.fingerprint;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The root of the fingerprint library, bound to one context. */
public final class RootComponent implements AnalyticsEvent {
    private final Context context;

    RootComponent(Context context) {
        this.context = context;
    }

    @Override
    public ScheduleStationJoinDao newComponent() {
        final Map<Class<?>, ValueSupplier> providers = new HashMap<>();
        providers.put(Context.class, () -> context);
        ScheduleStationJoinDao component = ComponentProvider.create(() -> providers).get();
        // The dependencies need the finished component, so they are added as a provider only after
        // the component is created.
        final FingerprintDependencies dependencies = new FingerprintDependencies(component, this);
        component.addProviders(Collections.<Class<?>, ValueSupplier>singletonMap(FingerprintDependencies.class, () -> dependencies));
        return component;
    }
}
