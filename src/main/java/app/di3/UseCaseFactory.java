/*
 * Supplies BenefitsState by passing a TimetableApi and a ReservationApi to
 * BenefitModule.provideBenefitRepository. ConverterFactory takes BenefitsState from a provider and
 * turns it into BenefitsUseCase through the same module type.
 */
package app.di3;

import app.error.ReservationApi;
import app.error.TimetableApi;
import app.repository.BenefitsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<BenefitsState> {
  private final BenefitModule module;

  private final Provider<TimetableApi> timetableApi;

  private final Provider<ReservationApi> reservationApi;

  public UseCaseFactory(
      BenefitModule module,
      Provider<TimetableApi> timetableApi,
      Provider<ReservationApi> reservationApi) {
    this.module = module;
    this.timetableApi = timetableApi;
    this.reservationApi = reservationApi;
  }

  public static UseCaseFactory create(
      BenefitModule module,
      Provider<TimetableApi> timetableApi,
      Provider<ReservationApi> reservationApi) {
    return new UseCaseFactory(module, timetableApi, reservationApi);
  }

  public static BenefitsState provideBenefitsState(
      BenefitModule instance, TimetableApi timetableApi, ReservationApi reservationApi) {
    // Throws NullPointerException if provideBenefitRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBenefitRepository(timetableApi, reservationApi));
  }

  @Override
  public BenefitsState get() {
    // The TimetableApi is resolved before the ReservationApi, and both are fetched again on every
    // call.
    return provideBenefitsState(module, timetableApi.get(), reservationApi.get());
  }
}
