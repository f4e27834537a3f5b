/*
 * Supplies NfcStatusChecker by passing a Context and an AppSettingsRepository to
 * PreferencesModule.providePreferences. The constructor only stores the module and two providers,
 * and values are resolved lazily in get(). get() feeds them to the static provideNfcStatusChecker,
 * which can also be called directly when both inputs are already in hand.
 */
package app.di3;

import android.content.Context;
import app.repository.AppSettingsRepository;
import app.share.NfcStatusChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextRepositoryFactory implements Factory<NfcStatusChecker> {
  private final PreferencesModule module;

  private final Provider<Context> context;

  private final Provider<AppSettingsRepository> appSettingsRepository;

  public ContextRepositoryFactory(
      PreferencesModule module,
      Provider<Context> context,
      Provider<AppSettingsRepository> appSettingsRepository) {
    this.module = module;
    this.context = context;
    this.appSettingsRepository = appSettingsRepository;
  }

  public static ContextRepositoryFactory create(
      PreferencesModule module,
      Provider<Context> context,
      Provider<AppSettingsRepository> appSettingsRepository) {
    return new ContextRepositoryFactory(module, context, appSettingsRepository);
  }

  public static NfcStatusChecker provideNfcStatusChecker(
      PreferencesModule instance, Context context, AppSettingsRepository appSettingsRepository) {
    // Throws NullPointerException if providePreferences returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, appSettingsRepository));
  }

  @Override
  public NfcStatusChecker get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // settings provider on every call.
    return provideNfcStatusChecker(module, context.get(), appSettingsRepository.get());
  }
}
