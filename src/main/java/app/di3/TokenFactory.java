package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

public final class TokenFactory implements Factory<String> {
  private final SecurityModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public TokenFactory(SecurityModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static TokenFactory create(SecurityModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new TokenFactory(module, deviceInfoProvider);
  }

  /**
   * Yields a String from createDeviceKey over DeviceInfo; as a bare String it shares its type with
   * the RSA public exponent and key bindings.
   */
  public static String provideDeviceKey(SecurityModule module, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.createDeviceKey(deviceInfo));
  }

  @Override
  public String get() {
    return provideDeviceKey(module, deviceInfoProvider.get());
  }
}
