/*
 * Supplies PushRepository by passing a TimetableApi and a DeviceInfo to
 * PushModule.providePushRepository. RepositoryBindingFactory takes PushRepository from a provider
 * and builds PushManager from the same module type.
 */
package app.di3;

import app.error.TimetableApi;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.repository.PushRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushRepositoryFactory implements Factory<PushRepository> {
  private final PushModule module;

  private final Provider<TimetableApi> timetableApi;

  private final Provider<DeviceInfo> deviceInfo;

  public PushRepositoryFactory(
      PushModule module,
      Provider<TimetableApi> timetableApi,
      Provider<DeviceInfo> deviceInfo) {
    this.module = module;
    this.timetableApi = timetableApi;
    this.deviceInfo = deviceInfo;
  }

  public static PushRepositoryFactory create(
      PushModule module,
      Provider<TimetableApi> timetableApi,
      Provider<DeviceInfo> deviceInfo) {
    return new PushRepositoryFactory(module, timetableApi, deviceInfo);
  }

  public static PushRepository providePushRepository(
      PushModule instance, TimetableApi timetableApi, DeviceInfo deviceInfo) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePushRepository(timetableApi, deviceInfo));
  }

  @Override
  public PushRepository get() {
    // On each call the API is resolved before the device info, following argument order.
    return providePushRepository(module, timetableApi.get(), deviceInfo.get());
  }
}
