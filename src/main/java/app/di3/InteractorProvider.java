/*
 * Supplies a BenefitRepository from PaymentMethodsModule.providePaymentMethodsRepository, using a
 * PreferencesStore, a TimetableApi and a DeviceInfo. In every signature here the settings come
 * before the API source, the reverse of CourseProvider. get resolves the settings, then the
 * source, then the device info, and passes them on in that order.
 */
package app.di3;

import app.error.TimetableApi;
import app.repository.BenefitRepository;
import app.storage.PreferencesStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class InteractorProvider implements Factory<BenefitRepository> {
  private final PaymentMethodsModule module;

  private final Provider<PreferencesStore> settingsProvider;

  private final Provider<TimetableApi> sourceProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public InteractorProvider(PaymentMethodsModule module,
      Provider<PreferencesStore> settingsProvider, Provider<TimetableApi> sourceProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.sourceProvider = sourceProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static InteractorProvider create(PaymentMethodsModule module,
      Provider<PreferencesStore> settingsProvider, Provider<TimetableApi> sourceProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new InteractorProvider(module, settingsProvider, sourceProvider, deviceInfoProvider);
  }

  /**
   * Static form for resolved values; it rejects a null module result with a NullPointerException
   * through checkNotNullFromProvides.
   */
  public static BenefitRepository provideBenefitRepository(PaymentMethodsModule module,
      PreferencesStore settings, TimetableApi source, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(module.providePaymentMethodsRepository(settings, source, deviceInfo));
  }

  @Override
  public BenefitRepository get() {
    // Each call resolves all three providers again and calls the module again, with no caching in
    // this class.
    return provideBenefitRepository(module, settingsProvider.get(), sourceProvider.get(), deviceInfoProvider.get());
  }
}
