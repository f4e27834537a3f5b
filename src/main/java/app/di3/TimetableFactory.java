/*
 * Supplies TariffRepository by passing a TimetableApi, a PreferencesStore and a DeviceInfo to
 * BuyTicketModule.provideBuyTicketRepository. get() resolves the three providers and delegates to
 * the static provideTariffRepository. SessionFactory takes TariffRepository from a provider to
 * build BuyTicketInteractor.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.TariffRepository;
import app.storage.PreferencesStore;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimetableFactory implements Factory<TariffRepository> {
  private final BuyTicketModule module;

  private final Provider<TimetableApi> timetableApi;

  private final Provider<PreferencesStore> preferencesStore;

  private final Provider<DeviceInfo> deviceInfo;

  public TimetableFactory(
      BuyTicketModule module,
      Provider<TimetableApi> timetableApi,
      Provider<PreferencesStore> preferencesStore,
      Provider<DeviceInfo> deviceInfo) {
    this.module = module;
    this.timetableApi = timetableApi;
    this.preferencesStore = preferencesStore;
    this.deviceInfo = deviceInfo;
  }

  public static TimetableFactory create(
      BuyTicketModule module,
      Provider<TimetableApi> timetableApi,
      Provider<PreferencesStore> preferencesStore,
      Provider<DeviceInfo> deviceInfo) {
    return new TimetableFactory(module, timetableApi, preferencesStore, deviceInfo);
  }

  public static TariffRepository provideTariffRepository(
      BuyTicketModule instance,
      TimetableApi timetableApi,
      PreferencesStore preferencesStore,
      DeviceInfo deviceInfo) {
    // Throws NullPointerException if provideBuyTicketRepository returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBuyTicketRepository(timetableApi, preferencesStore, deviceInfo));
  }

  @Override
  public TariffRepository get() {
    // Each call resolves all three inputs in argument order and calls the module again; nothing is
    // cached, so two calls give two module results.
    return provideTariffRepository(module, timetableApi.get(), preferencesStore.get(), deviceInfo.get());
  }
}
