package app.di3;

import app.error.ReservationApi;
import app.error.TimetableApi;
import app.repository.OrderReturnState;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * OrderReturnState is built from both the timetable and reservation APIs; StopFactory turns that
 * type into TalvoVoInteractor.
 */
public final class RouteInfoFactory implements d_2<OrderReturnState> {
  private final TalvoVoModule module;

  private final a_2<TimetableApi> stopProvider;

  private final a_2<ReservationApi> favoritesProvider;

  public RouteInfoFactory(TalvoVoModule module, a_2<TimetableApi> stopProvider,
      a_2<ReservationApi> favoritesProvider) {
    this.module = module;
    this.stopProvider = stopProvider;
    this.favoritesProvider = favoritesProvider;
  }

  public static RouteInfoFactory create(TalvoVoModule module,
      a_2<TimetableApi> stopProvider, a_2<ReservationApi> favoritesProvider) {
    return new RouteInfoFactory(module, stopProvider, favoritesProvider);
  }

  /**
   * Timetable API first, reservation API second, matching provideTalvoVoRepository's
   * parameters.
   */
  public static OrderReturnState provideRouteInfo(TalvoVoModule module, TimetableApi api,
      ReservationApi source) {
    return i_2.f(module.provideTalvoVoRepository(api, source));
  }

  @Override
  public OrderReturnState get() {
    return provideRouteInfo(module, stopProvider.get(), favoritesProvider.get());
  }
}
