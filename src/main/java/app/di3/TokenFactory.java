package app.di3;

import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import si.a_2;

public final class TokenFactory implements d_2<String> {
  private final SecurityModule module;

  private final a_2<DeviceInfo> deviceInfoProvider;

  public TokenFactory(SecurityModule module, a_2<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static TokenFactory create(SecurityModule module, a_2<DeviceInfo> deviceInfoProvider) {
    return new TokenFactory(module, deviceInfoProvider);
  }

  /**
   * Yields a String from createDeviceKey over DeviceInfo; as a bare String it shares its type with
   * the API key and host bindings.
   */
  public static String provideToken(SecurityModule module, DeviceInfo deviceInfo) {
    return i_2.f(module.createDeviceKey(deviceInfo));
  }

  @Override
  public String get() {
    return provideToken(module, deviceInfoProvider.get());
  }
}
