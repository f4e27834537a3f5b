package app.di3;

import app.network.interceptors.DeviceInfoInterceptor;
import id.d_2;
import id.i_2;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import si.a_2;

/**
 * Wraps DeviceInfo into the interceptor type ControllerFactory takes as its third argument.
 */
public final class DeviceProviderFactory implements d_2<DeviceInfoInterceptor> {
  private final NetworkModule module;

  private final a_2<DeviceInfo> deviceInfoProvider;

  public DeviceProviderFactory(NetworkModule module, a_2<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static DeviceProviderFactory create(NetworkModule module,
      a_2<DeviceInfo> deviceInfoProvider) {
    return new DeviceProviderFactory(module, deviceInfoProvider);
  }

  public static DeviceInfoInterceptor provideDevice(NetworkModule module, DeviceInfo deviceInfo) {
    return i_2.f(module.createDeviceInfoInterceptor(deviceInfo));
  }

  @Override
  public DeviceInfoInterceptor get() {
    return provideDevice(module, deviceInfoProvider.get());
  }
}
