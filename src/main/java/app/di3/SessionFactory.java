/*
 * Supplies BuyTicketInteractor by passing a TariffRepository and an AppSettingsRepository to
 * BuyTicketModule.provideBuyTicketUseCase. TimetableFactory builds TariffRepository from the same
 * module type out of API, preferences and device info inputs.
 */
package app.di3;

import app.checkout.BuyTicketInteractor;
import app.repository.AppSettingsRepository;
import app.repository.TariffRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<BuyTicketInteractor> {
  private final BuyTicketModule module;

  private final Provider<TariffRepository> tariffRepository;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  public SessionFactory(
      BuyTicketModule module, Provider<TariffRepository> tariffRepository,
      Provider<AppSettingsRepository> appSettingsRepository) {
    this.module = module;
    this.tariffRepository = tariffRepository;
    this.appSettingsRepository = appSettingsRepository;
  }

  public static SessionFactory create(
      BuyTicketModule module, Provider<TariffRepository> tariffRepository,
      Provider<AppSettingsRepository> appSettingsRepository) {
    return new SessionFactory(module, tariffRepository, appSettingsRepository);
  }

  public static BuyTicketInteractor provideBuyTicketInteractor(
      BuyTicketModule instance, TariffRepository tariffRepository,
      AppSettingsRepository appSettingsRepository) {
    // Throws NullPointerException if provideBuyTicketUseCase returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBuyTicketUseCase(tariffRepository, appSettingsRepository));
  }

  @Override
  public BuyTicketInteractor get() {
    // On every call the tariff repository is resolved before the settings repository, following
    // argument order; if the first provider throws, the second is never queried.
    return provideBuyTicketInteractor(module, tariffRepository.get(), appSettingsRepository.get());
  }
}
