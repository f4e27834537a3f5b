/*
 * Supplies UserAuthorizer from AgreementModule.provideAgreementsUseCase, which receives a
 * RegistrationRepository, an AppSettingsRepository, a FavoritesRepository and a DeviceInfo.
 * DataSourceFactory builds RegistrationRepository from the same module type. Construction only
 * stores the module and providers. All work happens when get() resolves the providers and calls
 * the static provideUserAuthorizer.
 */
package app.di3;

import app.checkout.UserAuthorizer;
import app.repository.AppSettingsRepository;
import app.repository.FavoritesRepository;
import app.repository.RegistrationRepository;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableServiceFactory implements Factory<UserAuthorizer> {
  private final AgreementModule module;

  /**
   * Resolved on each get(), so the module receives whatever repository this provider yields at
   * that time.
   */
  private final Provider<RegistrationRepository> registrationRepository;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  private final Provider<FavoritesRepository> favoritesRepository;

  private final Provider<DeviceInfo> deviceInfo;

  public TimetableServiceFactory(
      AgreementModule module,
      Provider<RegistrationRepository> registrationRepository,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<DeviceInfo> deviceInfo) {
    this.module = module;
    this.registrationRepository = registrationRepository;
    this.appSettingsRepository = appSettingsRepository;
    this.favoritesRepository = favoritesRepository;
    this.deviceInfo = deviceInfo;
  }

  public static TimetableServiceFactory create(
      AgreementModule module,
      Provider<RegistrationRepository> registrationRepository,
      Provider<AppSettingsRepository> appSettingsRepository,
      Provider<FavoritesRepository> favoritesRepository,
      Provider<DeviceInfo> deviceInfo) {
    return new TimetableServiceFactory(
        module, registrationRepository, appSettingsRepository, favoritesRepository, deviceInfo);
  }

  public static UserAuthorizer provideUserAuthorizer(
      AgreementModule instance,
      RegistrationRepository registrationRepository,
      AppSettingsRepository appSettingsRepository,
      FavoritesRepository favoritesRepository,
      DeviceInfo deviceInfo) {
    // Throws NullPointerException if provideAgreementsUseCase returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAgreementsUseCase(
            registrationRepository,
            appSettingsRepository,
            favoritesRepository,
            deviceInfo));
  }

  @Override
  public UserAuthorizer get() {
    // Inputs are resolved in argument order, registration first and device info last. If a
    // provider throws, the later ones are skipped and the module is not called.
    return provideUserAuthorizer(
        module,
        registrationRepository.get(),
        appSettingsRepository.get(),
        favoritesRepository.get(),
        deviceInfo.get());
  }
}
