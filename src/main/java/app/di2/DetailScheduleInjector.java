package app.di2;

import io.welleria.android.timetable.presentation.detailschedule.DetailSchedulePresenter;

/**
 * Injector built by DetailScheduleComponent; ComponentRegistry caches it under this type.
 */
public interface DetailScheduleInjector {

    void inject(DetailSchedulePresenter presenter);
}
