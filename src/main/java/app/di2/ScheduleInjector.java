package app.di2;

import io.welleria.android.timetable.presentation.schedule.SchedulePresenter;

/**
 * Injector built by ScheduleComponent; ComponentRegistry caches it under this type.
 */
public interface ScheduleInjector {

    void inject(SchedulePresenter presenter);
}
