package app.di2;

import app.calretec.CalreTec;
import app.checkout.FavoritesInteractor;
import io.welleria.android.timetable.presentation.favorites.FavoritesPresenter;
import io.welleria.android.timetable.presentation.widget.CalreTecService;

/**
 * Injector built by FavoritesComponent; ComponentRegistry caches it under this type.
 */
public interface FavoritesInjector {

    void inject(FavoritesPresenter presenter);

    void inject(CalreTecService calreTecService);

    CalreTec widgetUpdater();

    FavoritesInteractor favoritesInteractor();
}
