/*
 * Static helpers that each assign one dependency directly into a different field of a
 * SearchStationPresenter. Because each helper touches its own field, callers can run them in any
 * order once the presenter exists.
 */
package app.stations;

import android.content.Context;

import app.checkout.StationSearchResults;
import app.checkout.StationsInteractor;
import app.drawer.DrawerScreenController;
import io.welleria.android.timetable.presentation.searchstation.SearchStationPresenter;

/**
 * Members injector for SearchStationPresenter, one static method per injected field.
 */
public final class SearchStationPresenterInjector {
  /**
   * The private constructor leaves the class as a holder of static methods only.
   */
  private SearchStationPresenterInjector() {
  }

  public static void injectRouter(SearchStationPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectStationsUseCase(SearchStationPresenter instance, StationsInteractor stationsUseCase) {
    instance.stationsUseCase = stationsUseCase;
  }

  public static void injectSearchStationUseCase(SearchStationPresenter instance, StationSearchResults searchStationUseCase) {
    instance.searchStationUseCase = searchStationUseCase;
  }

  public static void injectContext(SearchStationPresenter instance, Context context) {
    instance.context = context;
  }
}
