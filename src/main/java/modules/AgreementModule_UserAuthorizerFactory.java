package modules;

import app.checkout.UserAuthorizer;
import app.di3.AgreementModule;
import app.repository.AppSettingsRepository;
import app.repository.FavoritesRepository;
import app.repository.RegistrationRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

/** Factory of AgreementModule.provideAgreementsUseCase, the UserAuthorizer of the consents screen. */
public final class AgreementModule_UserAuthorizerFactory implements Factory<UserAuthorizer> {
  private final AgreementModule module;
  private final Provider<AppSettingsRepository> settingsRepositoryProvider;
  private final Provider<RegistrationRepository> agreementsRepositoryProvider;
  private final Provider<FavoritesRepository> favoritesRepositoryProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;

  public AgreementModule_UserAuthorizerFactory(AgreementModule module, Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<RegistrationRepository> agreementsRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.agreementsRepositoryProvider = agreementsRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static AgreementModule_UserAuthorizerFactory create(AgreementModule module, Provider<AppSettingsRepository> settingsRepositoryProvider,
      Provider<RegistrationRepository> agreementsRepositoryProvider, Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AgreementModule_UserAuthorizerFactory(module, settingsRepositoryProvider, agreementsRepositoryProvider,
        favoritesRepositoryProvider, deviceInfoProvider);
  }

  public static UserAuthorizer provideAgreementsUseCase(AgreementModule module, RegistrationRepository agreementsRepository,
      AppSettingsRepository settingsRepository, FavoritesRepository favoritesRepository, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideAgreementsUseCase(agreementsRepository, settingsRepository,
        favoritesRepository, deviceInfo));
  }

  @Override
  public UserAuthorizer get() {
    return provideAgreementsUseCase(module, agreementsRepositoryProvider.get(), settingsRepositoryProvider.get(),
        favoritesRepositoryProvider.get(), deviceInfoProvider.get());
  }
}
