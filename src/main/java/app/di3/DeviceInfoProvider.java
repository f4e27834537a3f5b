/*
 * Builds a DeviceInfo through DataModule.provideDeviceInfo from a Context and a PreferencesStore.
 * get resolves the context first, then the store, and passes both to the static provideDeviceInfo.
 * The constructor and create only keep the providers.
 */
package app.di3;

import android.content.Context;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class DeviceInfoProvider implements Factory<DeviceInfo> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferencesStore> settingsProvider;

  public DeviceInfoProvider(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static DeviceInfoProvider create(DataModule module, Provider<Context> contextProvider,
      Provider<PreferencesStore> settingsProvider) {
    return new DeviceInfoProvider(module, contextProvider, settingsProvider);
  }

  /**
   * Static form that takes resolved values. A null return from the module method becomes a
   * NullPointerException instead of being injected.
   */
  public static DeviceInfo provideDeviceInfo(DataModule instance, Context context,
      PreferencesStore settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(context, settings));
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo(module, contextProvider.get(), settingsProvider.get());
  }
}
