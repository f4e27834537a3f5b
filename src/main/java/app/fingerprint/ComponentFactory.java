/*
 * Builds a ScheduleStationJoinDao directly from a class-to-supplier map.
 */
package app.fingerprint;

import java.util.Map;

public final class ComponentFactory {
    public static ScheduleStationJoinDao createComponent(Map<Class<?>, ValueSupplier> map) {
        return (new ScheduleStationJoinDao(map));
    }
}
