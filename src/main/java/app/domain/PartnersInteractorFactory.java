/*
 * get() resolves a PartnersRepository, a CashBackStorage and a PushSettingsRepository and passes
 * them to newInstance, which runs the interactor's constructor; create only wraps this factory's
 * constructor. Its inputs match CashbackRegistrationInteractorFactory's, except that
 * PartnersRepository takes the place of AuthRepository. A change to the storage or push-settings
 * bindings therefore affects both interactors.
 */
package app.domain;

import app.cashback2.PartnersInteractor;
import cashback.CashBackStorage;
import cashback.PartnersRepository;
import cashback.PushSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PartnersInteractor from its constructor inputs on each get(); nothing is cached here.
 */
public final class PartnersInteractorFactory implements Factory<PartnersInteractor> {
  private final Provider<PartnersRepository> partnersRepositoryProvider;

  private final Provider<CashBackStorage> baseRepositoryProvider;

  private final Provider<PushSettingsRepository> settingsRepositoryProvider;

  public PartnersInteractorFactory(Provider<PartnersRepository> partnersRepositoryProvider, Provider<CashBackStorage> baseRepositoryProvider, Provider<PushSettingsRepository> settingsRepositoryProvider) {
    this.partnersRepositoryProvider = partnersRepositoryProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public PartnersInteractor get() {
    // Providers are read left to right on each call, so two get() calls make two interactors even
    // if the providers return the same objects.
    return newInstance(partnersRepositoryProvider.get(), baseRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static PartnersInteractorFactory create(Provider<PartnersRepository> partnersRepositoryProvider, Provider<CashBackStorage> baseRepositoryProvider, Provider<PushSettingsRepository> settingsRepositoryProvider) {
    return new PartnersInteractorFactory(partnersRepositoryProvider, baseRepositoryProvider, settingsRepositoryProvider);
  }

  public static PartnersInteractor newInstance(PartnersRepository partnersRepository, CashBackStorage baseRepository, PushSettingsRepository settingsRepository) {
    return new PartnersInteractor(partnersRepository, baseRepository, settingsRepository);
  }
}
