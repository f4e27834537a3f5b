package app.di2;

import io.welleria.android.timetable.presentation.zalrorix.ZalroRixPresenter;

/**
 * Injector built by ZalroRixComponent; ComponentRegistry caches it under this type.
 */
public interface ZalroRixInjector {

    void inject(ZalroRixPresenter presenter);
}
