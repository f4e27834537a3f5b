/*
 * The config comes from CashbackDependenciesFactory.createDependencies, called with an
 * AppSettingsRepository and a DeviceInfo that get() takes from its providers on each call. The
 * module is held directly rather than through a provider, so every config this factory makes comes
 * from the same module object. provideCashbackPushConfig is the static path for callers that
 * already hold both inputs.
 */
package app.di3;

import app.cashback.di.CashbackDependenciesFactory;
import app.repository.AppSettingsRepository;
import cashback3.CashbackPushConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

/**
 * Provides the cash-back push config from CashbackDependenciesFactory.createDependencies;
 * CashbackManagerFactory takes it as input.
 */
public final class CashbackPushConfigFactory implements Factory<CashbackPushConfig> {
  private final CashbackDependenciesFactory module;

  private final Provider<AppSettingsRepository> settingsRepositoryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public CashbackPushConfigFactory(CashbackDependenciesFactory module,
      Provider<AppSettingsRepository> settingsRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * create only wraps the constructor.
   */
  public static CashbackPushConfigFactory create(CashbackDependenciesFactory module,
      Provider<AppSettingsRepository> settingsRepositoryProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new CashbackPushConfigFactory(module, settingsRepositoryProvider, deviceInfoProvider);
  }

  public static CashbackPushConfig provideCashbackPushConfig(CashbackDependenciesFactory instance,
      AppSettingsRepository settingsRepository, DeviceInfo deviceInfo) {
    // A null from createDependencies becomes a NullPointerException here, so a config taken from
    // this factory is never null.
    return Preconditions.checkNotNullFromProvides(instance.createDependencies(settingsRepository, deviceInfo));
  }

  @Override
  public CashbackPushConfig get() {
    return provideCashbackPushConfig(module, settingsRepositoryProvider.get(), deviceInfoProvider.get());
  }
}
