package app.di3;

import app.error.ReservationApi;
import app.error.TimetableApi;
import app.repository.OrderReturnState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * OrderReturnState is built from both the timetable and reservation APIs; TalvoVoInteractorFactory turns that
 * type into TalvoVoInteractor.
 */
public final class OrderReturnStateFactory implements Factory<OrderReturnState> {
  private final TalvoVoModule module;

  private final Provider<TimetableApi> stopProvider;

  private final Provider<ReservationApi> favoritesProvider;

  public OrderReturnStateFactory(TalvoVoModule module, Provider<TimetableApi> stopProvider,
      Provider<ReservationApi> favoritesProvider) {
    this.module = module;
    this.stopProvider = stopProvider;
    this.favoritesProvider = favoritesProvider;
  }

  public static OrderReturnStateFactory create(TalvoVoModule module,
      Provider<TimetableApi> stopProvider, Provider<ReservationApi> favoritesProvider) {
    return new OrderReturnStateFactory(module, stopProvider, favoritesProvider);
  }

  /**
   * Timetable API first, reservation API second, matching provideTalvoVoRepository's
   * parameters.
   */
  public static OrderReturnState provideOrderReturnState(TalvoVoModule module, TimetableApi api,
      ReservationApi source) {
    return Preconditions.checkNotNullFromProvides(module.provideTalvoVoRepository(api, source));
  }

  @Override
  public OrderReturnState get() {
    return provideOrderReturnState(module, stopProvider.get(), favoritesProvider.get());
  }
}
