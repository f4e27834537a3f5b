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

/**
 * Supplies the FileLoggingHandler from DataModule.provideSecureStorage, which takes nine inputs,
 * all pulled from providers.
 */
@SuppressWarnings("all")
public final class FileLoggingHandlerProvider implements Factory<FileLoggingHandler> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> settingsProvider;

  private final Provider<CryptoHelper> formatterProvider;

  private final Provider<KeyPairManager> routerProvider;

  /**
   * baseUrlProvider and apiKeyProvider share the type Provider<String>, so swapping them still
   * compiles; only their position tells them apart.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> apiKeyProvider;

  private final Provider<PersonalDataStore> groupProvider;

  private final Provider<AppSettingsRepository> courseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public FileLoggingHandlerProvider(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> settingsProvider, Provider<CryptoHelper> formatterProvider,
      Provider<KeyPairManager> routerProvider, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<PersonalDataStore> groupProvider,
      Provider<AppSettingsRepository> courseProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.routerProvider = routerProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.groupProvider = groupProvider;
    this.courseProvider = courseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static FileLoggingHandlerProvider create(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> settingsProvider, Provider<CryptoHelper> formatterProvider,
      Provider<KeyPairManager> routerProvider, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<PersonalDataStore> groupProvider,
      Provider<AppSettingsRepository> courseProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new FileLoggingHandlerProvider(module, contextProvider, settingsProvider, formatterProvider, routerProvider, baseUrlProvider, apiKeyProvider, groupProvider, courseProvider, deviceInfoProvider);
  }

  /**
   * Argument order must mirror provideSecureStorage exactly; the two String parameters are the
   * easiest to transpose unnoticed.
   */
  public static FileLoggingHandler provideFileLoggingHandler(DataModule module, Context context,
      PreferencesStore settings, CryptoHelper formatter, KeyPairManager router, String baseUrl,
      String apiKey, PersonalDataStore group, AppSettingsRepository course,
      DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.provideSecureStorage(context, settings, formatter, router, baseUrl, apiKey, group, course, deviceInfo));
  }

  @Override
  public FileLoggingHandler get() {
    // All nine providers are queried left to right on every call, Context first and DeviceInfo
    // last, and none of their results is kept.
    return provideFileLoggingHandler(module, contextProvider.get(), settingsProvider.get(), formatterProvider.get(), routerProvider.get(), baseUrlProvider.get(), apiKeyProvider.get(), groupProvider.get(), courseProvider.get(), deviceInfoProvider.get());
  }
}
