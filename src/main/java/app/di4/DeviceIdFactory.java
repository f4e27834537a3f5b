/*
 * Dagger factory that derives a String device key from DeviceInfo via
 * SecurityModule.createDeviceKey; get() resolves the DeviceInfo first, then calls the module.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.lorririx.cashback.domain.DeviceInfo;

public final class DeviceIdFactory implements Factory<String> {
  private final SecurityModule module;

  /**
   * Resolved once per get() call, just before the key is derived.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  public DeviceIdFactory(SecurityModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static DeviceIdFactory create(SecurityModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DeviceIdFactory(module, deviceInfoProvider);
  }

  public static String provideDeviceKey(SecurityModule module, DeviceInfo deviceInfo) {
    // A null key throws NullPointerException, so consumers of this String binding never see null.
    return Preconditions.checkNotNullFromProvides(module.createDeviceKey(deviceInfo));
  }

  @Override
  public String get() {
    return provideDeviceKey(module, deviceInfoProvider.get());
  }
}
