/*
 * Dagger factory for DeviceInfo: get() resolves a Context and a SharedPrefs from their providers
 * and passes both to CashBackModule.provideDeviceInfo. The factory keeps no DeviceInfo, so
 * repeated get() calls resolve both inputs and invoke the module again.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs.SharedPrefs;
import ru.lorririx.cashback.domain.DeviceInfo;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
  private final CashBackModule module;

  /**
   * Supplies the Context passed as provideDeviceInfo's first argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  /**
   * sharedPrefsProvider is passed as
   * provideDeviceInfo's second argument.
   */
  public DeviceInfoFactory(CashBackModule module, Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static DeviceInfoFactory create(CashBackModule module,
      Provider<Context> contextProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    return new DeviceInfoFactory(module, contextProvider, sharedPrefsProvider);
  }

  public static DeviceInfo provideDeviceInfo(CashBackModule module, Context context,
      SharedPrefs prefs) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfo(context, prefs));
  }

  @Override
  public DeviceInfo get() {
    // Context is resolved before SharedPrefs, matching the parameter order.
    return provideDeviceInfo(module, contextProvider.get(), sharedPrefsProvider.get());
  }
}
