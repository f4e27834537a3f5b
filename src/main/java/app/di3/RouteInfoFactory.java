/*
 * Resolves a TimetableApi and a ReservationApi from their providers and combines them through
 * TalvoVoModule.provideTalvoVoRepository. The static method lets a caller that already holds both
 * APIs build the state without providers, with the same null check.
 */
package app.di3;

import app.error.ReservationApi;
import app.error.TimetableApi;
import app.repository.OrderReturnState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * OrderReturnState is built from both the timetable and reservation APIs; StopFactory turns that
 * type into TalvoVoInteractor.
 */
public final class RouteInfoFactory implements Factory<OrderReturnState> {
  private final TalvoVoModule module;

  /**
   * Timetable API; AdapterFactory produces this type over an OkHttpClient.
   */
  private final Provider<TimetableApi> timetableApiProvider;

  /**
   * Reservation API, the same type FavoritesFactory hands to ExpressModule.
   */
  private final Provider<ReservationApi> reservationApiProvider;

  public RouteInfoFactory(TalvoVoModule module, Provider<TimetableApi> timetableApiProvider,
      Provider<ReservationApi> reservationApiProvider) {
    this.module = module;
    this.timetableApiProvider = timetableApiProvider;
    this.reservationApiProvider = reservationApiProvider;
  }

  public static RouteInfoFactory create(TalvoVoModule module,
      Provider<TimetableApi> timetableApiProvider, Provider<ReservationApi> reservationApiProvider) {
    return new RouteInfoFactory(module, timetableApiProvider, reservationApiProvider);
  }

  /**
   * Timetable API first, reservation API second, matching provideTalvoVoRepository's
   * parameters.
   */
  public static OrderReturnState provideOrderReturnState(TalvoVoModule module, TimetableApi api,
      ReservationApi reservationApi) {
    return Preconditions.checkNotNullFromProvides(module.provideTalvoVoRepository(api, reservationApi));
  }

  @Override
  public OrderReturnState get() {
    // Both APIs are fetched on every call, timetable first; the factory holds no result between
    // calls.
    return provideOrderReturnState(module, timetableApiProvider.get(), reservationApiProvider.get());
  }
}
