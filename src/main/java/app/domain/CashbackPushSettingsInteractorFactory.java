/*
 * Pairs a PushSettingsRepository with a CashbackPushConfig, the same type
 * CashbackPushConfigFactory provides, and passes both to the interactor's constructor through the
 * static newInstance. Both providers are read on each get(), so the interactor receives whatever
 * config its provider returns at that moment.
 */
package app.domain;

import app.cashback2.CashbackPushSettingsInteractor;
import cashback.PushSettingsRepository;
import cashback3.CashbackPushConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CashbackPushSettingsInteractor from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashbackPushSettingsInteractorFactory implements Factory<CashbackPushSettingsInteractor> {
  private final Provider<PushSettingsRepository> repositoryProvider;

  private final Provider<CashbackPushConfig> cashbackDependenciesProvider;

  public CashbackPushSettingsInteractorFactory(Provider<PushSettingsRepository> repositoryProvider, Provider<CashbackPushConfig> cashbackDependenciesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cashbackDependenciesProvider = cashbackDependenciesProvider;
  }

  @Override
  public CashbackPushSettingsInteractor get() {
    return newInstance(repositoryProvider.get(), cashbackDependenciesProvider.get());
  }

  public static CashbackPushSettingsInteractorFactory create(Provider<PushSettingsRepository> repositoryProvider, Provider<CashbackPushConfig> cashbackDependenciesProvider) {
    return new CashbackPushSettingsInteractorFactory(repositoryProvider, cashbackDependenciesProvider);
  }

  /**
   * Static and provider-free, so code that already has the repository and the config can build the
   * interactor directly; the argument order matches the constructor's.
   */
  public static CashbackPushSettingsInteractor newInstance(PushSettingsRepository repository, CashbackPushConfig cashbackDependencies) {
    return new CashbackPushSettingsInteractor(repository, cashbackDependencies);
  }
}
