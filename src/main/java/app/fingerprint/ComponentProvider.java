/*
 * Dagger-style factory whose get() builds a new ScheduleStationJoinDao from the map that
 * mapProvider currently supplies.
 */
package app.fingerprint;

import dagger.internal.Preconditions;

import java.util.Map;

public final class ComponentProvider implements dagger.internal.Factory<ScheduleStationJoinDao> {
    private final javax.inject.Provider<Map<Class<?>, ValueSupplier>> mapProvider;

    public ComponentProvider(javax.inject.Provider<Map<Class<?>, ValueSupplier>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    public static ScheduleStationJoinDao provideComponent(Map<Class<?>, ValueSupplier> map) {
        // checkNotNull throws NullPointerException with this message if ComponentFactory returns
        // null.
        return (ScheduleStationJoinDao) Preconditions.checkNotNull(ComponentFactory.createComponent(map), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ComponentProvider create(javax.inject.Provider<Map<Class<?>, ValueSupplier>> mapProvider) {
        return new ComponentProvider(mapProvider);
    }

    @Override
    public ScheduleStationJoinDao get() {
        // The map provider is queried on every call, so each call can see a different map and
        // always yields a new component.
        return provideComponent(mapProvider.get());
    }
}
