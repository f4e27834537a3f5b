/*
 * Wraps DeviceInfo into a DeviceInfoInterceptor via NetworkModule.createDeviceInfoInterceptor, and
 * ControllerFactory passes the result into createHttpClient as the third interceptor.
 * PresenterFactory2 and TokenFactory also request the DeviceInfo type.
 */
package app.di3;

import app.network.interceptors.DeviceInfoInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

public final class DeviceProviderFactory implements Factory<DeviceInfoInterceptor> {
  private final NetworkModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DeviceProviderFactory(NetworkModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static DeviceProviderFactory create(NetworkModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new DeviceProviderFactory(module, deviceInfoProvider);
  }

  public static DeviceInfoInterceptor provideDeviceInfoInterceptor(NetworkModule module, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.createDeviceInfoInterceptor(deviceInfo));
  }

  @Override
  public DeviceInfoInterceptor get() {
    // DeviceInfo is resolved on each call before the module builds the interceptor.
    return provideDeviceInfoInterceptor(module, deviceInfoProvider.get());
  }
}
