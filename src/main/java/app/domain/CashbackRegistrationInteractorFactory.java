/*
 * get() reads an AuthRepository, a CashBackStorage and a PushSettingsRepository, in that order,
 * and passes them to newInstance, which calls the interactor's constructor. CashBackStorage is
 * also taken by the repository, transactions and partners factories, and PushSettingsRepository by
 * the partners and push-settings factories. Whether these share one object depends on how their
 * providers are scoped, not on this class. create only wraps the constructor.
 */
package app.domain;

import app.cashback2.CashbackRegistrationInteractor;
import cashback.AuthRepository;
import cashback.CashBackStorage;
import cashback.PushSettingsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CashbackRegistrationInteractor from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashbackRegistrationInteractorFactory implements Factory<CashbackRegistrationInteractor> {
  private final Provider<AuthRepository> registerRepositoryProvider;

  private final Provider<CashBackStorage> baseRepositoryProvider;

  private final Provider<PushSettingsRepository> settingsRepositoryProvider;

  public CashbackRegistrationInteractorFactory(Provider<AuthRepository> registerRepositoryProvider, Provider<CashBackStorage> baseRepositoryProvider, Provider<PushSettingsRepository> settingsRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public CashbackRegistrationInteractor get() {
    // Each call makes a new interactor; a provider that throws stops the build before the
    // constructor runs.
    return newInstance(registerRepositoryProvider.get(), baseRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static CashbackRegistrationInteractorFactory create(Provider<AuthRepository> registerRepositoryProvider, Provider<CashBackStorage> baseRepositoryProvider, Provider<PushSettingsRepository> settingsRepositoryProvider) {
    return new CashbackRegistrationInteractorFactory(registerRepositoryProvider, baseRepositoryProvider, settingsRepositoryProvider);
  }

  public static CashbackRegistrationInteractor newInstance(AuthRepository registerRepository, CashBackStorage baseRepository, PushSettingsRepository settingsRepository) {
    return new CashbackRegistrationInteractor(registerRepository, baseRepository, settingsRepository);
  }
}
