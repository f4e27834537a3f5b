/*
 * Resolves a Context and passes it to AppModule.provideGoogleAnalyticPerformer; PresenterFactory2
 * hands the resulting performer to provideAnalytics as its first argument.
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.analytics.performers.GoogleAnalyticPerformer;
import javax.inject.Provider;

/**
 * GoogleAnalyticPerformer comes from provideGoogleAnalyticPerformer, which needs a Context.
 */
public final class StorageFactory implements Factory<GoogleAnalyticPerformer> {
  private final AppModule module;

  /**
   * Context, the type ContextFactory reads from AndroidContextHolder.
   */
  private final Provider<Context> contextProvider;

  public StorageFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(AppModule module, Provider<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static GoogleAnalyticPerformer provideGoogleAnalyticPerformer(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleAnalyticPerformer(context));
  }

  @Override
  public GoogleAnalyticPerformer get() {
    // The Context is fetched on each call; nothing is kept in the factory between calls.
    return provideGoogleAnalyticPerformer(module, contextProvider.get());
  }
}
