/*
 * Supplies RegistrationRepository by passing a TimetableApi to
 * AgreementModule.provideAgreementsRepository. TimetableServiceFactory takes
 * RegistrationRepository from a provider, so it can consume what this factory yields.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.RegistrationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<RegistrationRepository> {
  private final AgreementModule module;

  private final Provider<TimetableApi> timetableApi;

  public DataSourceFactory(AgreementModule module, Provider<TimetableApi> timetableApi) {
    this.module = module;
    this.timetableApi = timetableApi;
  }

  public static DataSourceFactory create(
      AgreementModule module, Provider<TimetableApi> timetableApi) {
    return new DataSourceFactory(module, timetableApi);
  }

  public static RegistrationRepository provideRegistrationRepository(
      AgreementModule instance, TimetableApi timetableApi) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAgreementsRepository(timetableApi));
  }

  @Override
  public RegistrationRepository get() {
    // The TimetableApi is resolved at call time, not at construction, so the provider can be wired
    // before its value is buildable.
    return provideRegistrationRepository(module, timetableApi.get());
  }
}
