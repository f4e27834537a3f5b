/*
 * Builds a FileLoggingHandler by passing nine dependencies, each taken from its own Provider, to
 * DataModule.provideSecureStorage. The constructor and the static create take the same ten
 * arguments in the same order and only store them, so nothing is resolved until get runs. Each get
 * call asks every provider once, in field order, and hands the results straight to
 * provideFileLoggingHandler, which rejects a null result from the module method.
 */
package app.di3;

import android.content.Context;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import app.share.CryptoHelper;
import app.storage.FileLoggingHandler;
import app.storage.KeyPairManager;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ConfigProvider implements Factory<FileLoggingHandler> {
  /**
   * Module instance whose provideSecureStorage does the actual construction; every get call reuses
   * it.
   */
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<CryptoHelper> cryptoHelperProvider;

  private final Provider<KeyPairManager> keyPairManagerProvider;

  /**
   * externalRsaPublicKeyProvider and externalRsaPublicExponentProvider share the type Provider<String>, so swapping them still
   * compiles; only their position tells them apart.
   */
  private final Provider<String> externalRsaPublicKeyProvider;

  private final Provider<String> externalRsaPublicExponentProvider;

  private final Provider<PersonalDataStore> personalDataStoreProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  /**
   * Only assigns fields and calls no provider, so constructing this factory does not touch any
   * dependency.
   */
  public ConfigProvider(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> preferencesStoreProvider, Provider<CryptoHelper> cryptoHelperProvider,
      Provider<KeyPairManager> keyPairManagerProvider, Provider<String> externalRsaPublicKeyProvider,
      Provider<String> externalRsaPublicExponentProvider, Provider<PersonalDataStore> personalDataStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.cryptoHelperProvider = cryptoHelperProvider;
    this.keyPairManagerProvider = keyPairManagerProvider;
    this.externalRsaPublicKeyProvider = externalRsaPublicKeyProvider;
    this.externalRsaPublicExponentProvider = externalRsaPublicExponentProvider;
    this.personalDataStoreProvider = personalDataStoreProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Static entry point equivalent to the constructor; its argument order must match the
   * constructor's exactly.
   */
  public static ConfigProvider create(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> preferencesStoreProvider, Provider<CryptoHelper> cryptoHelperProvider,
      Provider<KeyPairManager> keyPairManagerProvider, Provider<String> externalRsaPublicKeyProvider,
      Provider<String> externalRsaPublicExponentProvider, Provider<PersonalDataStore> personalDataStoreProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new ConfigProvider(module, contextProvider, preferencesStoreProvider, cryptoHelperProvider, keyPairManagerProvider, externalRsaPublicKeyProvider, externalRsaPublicExponentProvider, personalDataStoreProvider, appSettingsRepositoryProvider, deviceInfoProvider);
  }

  /**
   * Variant of get that takes already resolved values instead of providers.
   * checkNotNullFromProvides throws NullPointerException if provideSecureStorage returns null, so
   * a FileLoggingHandler returned from here is never null.
   */
  public static FileLoggingHandler provideFileLoggingHandler(DataModule module, Context context,
      PreferencesStore preferencesStore, CryptoHelper cryptoHelper, KeyPairManager keyPairManager, String externalRsaPublicKey,
      String externalRsaPublicExponent, PersonalDataStore personalDataStore, AppSettingsRepository appSettingsRepository,
      DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideSecureStorage(context, preferencesStore, cryptoHelper, keyPairManager, externalRsaPublicKey, externalRsaPublicExponent, personalDataStore, appSettingsRepository, deviceInfo));
  }

  @Override
  public FileLoggingHandler get() {
    // Every call fetches all nine providers again and invokes the module again. Whether the
    // results are shared instances depends on the providers passed in, not on this class.
    return provideFileLoggingHandler(module, contextProvider.get(), preferencesStoreProvider.get(), cryptoHelperProvider.get(), keyPairManagerProvider.get(), externalRsaPublicKeyProvider.get(), externalRsaPublicExponentProvider.get(), personalDataStoreProvider.get(), appSettingsRepositoryProvider.get(), deviceInfoProvider.get());
  }
}
