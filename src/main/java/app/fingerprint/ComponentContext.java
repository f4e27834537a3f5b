package app.fingerprint;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Collections;
import java.util.Map;

public class ComponentContext extends ContextWrapper implements ComponentLocator {
    private final id.c_2<SettingsProvider> lazyComponent;
    private final ScheduleStationJoinDao component;

    public ComponentContext(Context base) {
        super(base);
        lazyComponent = (id.c_2) id.c_2.a(() -> {
            return createRoot();
        });
        component = buildComponent();
    }

    private ScheduleStationJoinDao buildComponent() {
        SettingsProvider settingsProvider = lazyComponent.get();
        ScheduleStationJoinDao tmp = settingsProvider.getSettings()
                .newComponent();
        Map<Class<?>, ValueSupplier> classValueSupplierMap = Collections.<Class<?>, ValueSupplier>singletonMap(AnalyticsEvent.class, settingsProvider);
        tmp.addProviders(classValueSupplierMap);
        return tmp;
    }

    private SettingsProvider createRoot() {
        RootComponent root = RootComponents.builder()
                .context(this)
                .build();
        SettingsProvider settingsProvider = new SettingsProvider(root);
        return settingsProvider;
    }

    @Override
    public <T> T getInstance(Class<T> type) {
        return component.getInstance(type);
    }

    @Override
    public <T> ValueSupplier<T> getProvider(Class<T> type) {
        return component.getProvider(type);
    }

    public <T> T getLocalInstance(Class<T> type) {
        return component.getLocalInstance(type);
    }
}
