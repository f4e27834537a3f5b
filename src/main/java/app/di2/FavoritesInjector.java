package app.di2;

import io.welleria.android.timetable.presentation.favorites.FavoritesPresenter;
import io.welleria.android.timetable.presentation.widget.CalreTecService;

/**
 * Injector built by FavoritesComponent; ComponentRegistry caches it under this type.
 */
public interface FavoritesInjector {

    void inject(FavoritesPresenter presenter);

    void inject(CalreTecService calreTecService);
}
