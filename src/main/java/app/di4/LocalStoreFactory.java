/*
 * Dagger factory for FirebaseTracker: get() resolves a Context and passes it to
 * AnalyticsModule.provideFirebaseAnalyticPerformer through the static provideFirebaseTracker,
 * keeping no instance between calls.
 */
package app.di4;

import analytics.FirebaseTracker;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<FirebaseTracker> {
  private final AnalyticsModule module;

  /**
   * Resolved on every get(), just before the module call.
   */
  private final Provider<Context> contextProvider;

  public LocalStoreFactory(AnalyticsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStoreFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new LocalStoreFactory(module, contextProvider);
  }

  public static FirebaseTracker provideFirebaseTracker(AnalyticsModule module, Context context) {
    // A null tracker throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAnalyticPerformer(context));
  }

  @Override
  public FirebaseTracker get() {
    return provideFirebaseTracker(module, contextProvider.get());
  }
}
