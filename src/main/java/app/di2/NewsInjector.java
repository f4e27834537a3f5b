package app.di2;

import io.welleria.android.timetable.presentation.news.NewsPresenter;

/**
 * Injector built by NewsComponent; ComponentRegistry caches it under this type.
 */
public interface NewsInjector {

    void inject(NewsPresenter presenter);
}
