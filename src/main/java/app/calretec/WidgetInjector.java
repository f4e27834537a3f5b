/*
 * Sets the single favoritesUseCase field of CalreTecService by plain assignment; the private
 * constructor leaves only the static method usable.
 */
package app.calretec;

import app.checkout.FavoritesInteractor;
import io.welleria.android.timetable.presentation.widget.CalreTecService;

/**
 * Members injector for CalreTecService.
 */
public final class WidgetInjector {
  private WidgetInjector() {
  }

  public static void injectFavoritesInteractor(CalreTecService instance, FavoritesInteractor favoritesUseCase) {
    instance.favoritesUseCase = favoritesUseCase;
  }
}
