package app.fingerprint;

import id.i_2;

import java.util.Map;

public final class ComponentProvider implements id.d_2<ScheduleStationJoinDao> {
    private final si.a_2<Map<Class<?>, ValueSupplier>> mapProvider;

    public ComponentProvider(si.a_2<Map<Class<?>, ValueSupplier>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ScheduleStationJoinDao provideComponent(Map<Class<?>, ValueSupplier> map) {
        return (ScheduleStationJoinDao) i_2.c(ComponentFactory.createComponent(map), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ComponentProvider create(si.a_2<Map<Class<?>, ValueSupplier>> mapProvider) {
        return new ComponentProvider(mapProvider);
    }

    @Override
    public ScheduleStationJoinDao get() {
        return provideComponent(mapProvider.get());
    }
}
