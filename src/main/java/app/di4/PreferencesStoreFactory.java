/*
 * Dagger factory for GoogleAnalyticsTracker: get() resolves a Context and hands it to
 * AnalyticsModule.provideGoogleAnalyticPerformer via the static provideGoogleAnalyticsTracker,
 * which component code may also call directly. Nothing is stored, so each get() calls the module
 * again.
 */
package app.di4;

import analytics.GoogleAnalyticsTracker;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<GoogleAnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public PreferencesStoreFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesStoreFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new PreferencesStoreFactory(module, contextProvider);
  }

  public static GoogleAnalyticsTracker provideGoogleAnalyticsTracker(AnalyticsModule module,
      Context context) {
    // A null tracker from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleAnalyticPerformer(context));
  }

  @Override
  public GoogleAnalyticsTracker get() {
    return provideGoogleAnalyticsTracker(module, contextProvider.get());
  }
}
