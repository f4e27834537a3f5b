/*
 * get() resolves the CashBackStorage, CashBackCardApi and CryptoUtils providers and hands the
 * three values to newInstance, the one place the repository constructor is called. create only
 * wraps this factory's constructor. Because newInstance is static and takes plain values, a caller
 * already holding the three objects can build a repository without any provider.
 */
package app.domain;

import app.cashback2.CashBackRepository;
import cashback.CashBackCardApi;
import cashback.CashBackStorage;
import dagger.internal.Factory;
import javax.inject.Provider;
import util.CryptoUtils;

/**
 * Builds a new CashBackRepository from its constructor inputs on each get(); nothing is cached here.
 */
public final class CashBackRepositoryFactory implements Factory<CashBackRepository> {
  private final Provider<CashBackStorage> baseRepositoryProvider;

  private final Provider<CashBackCardApi> mainBonusesRepositoryProvider;

  private final Provider<CryptoUtils> appEncryptorProvider;

  public CashBackRepositoryFactory(Provider<CashBackStorage> baseRepositoryProvider, Provider<CashBackCardApi> mainBonusesRepositoryProvider, Provider<CryptoUtils> appEncryptorProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.mainBonusesRepositoryProvider = mainBonusesRepositoryProvider;
    this.appEncryptorProvider = appEncryptorProvider;
  }

  @Override
  public CashBackRepository get() {
    // Arguments are evaluated left to right, so the storage provider runs first. If any provider
    // throws, no repository is built and the exception reaches the caller.
    return newInstance(baseRepositoryProvider.get(), mainBonusesRepositoryProvider.get(), appEncryptorProvider.get());
  }

  public static CashBackRepositoryFactory create(Provider<CashBackStorage> baseRepositoryProvider, Provider<CashBackCardApi> mainBonusesRepositoryProvider, Provider<CryptoUtils> appEncryptorProvider) {
    return new CashBackRepositoryFactory(baseRepositoryProvider, mainBonusesRepositoryProvider, appEncryptorProvider);
  }

  public static CashBackRepository newInstance(CashBackStorage baseRepository, CashBackCardApi mainBonusesRepository, CryptoUtils appEncryptor) {
    return new CashBackRepository(baseRepository, mainBonusesRepository, appEncryptor);
  }
}
