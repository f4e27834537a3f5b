package app.di3;

import android.content.Context;
import app.advert.AdvertProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies AdvertProvider from ScheduleModule.provideAdvertRepository. TravelScheduleRepositoryFactory
 * consumes this type.
 */
public final class AdvertProviderFactory implements Factory<AdvertProvider> {
  private final ScheduleModule module;

  private final Provider<Context> context;

  public AdvertProviderFactory(ScheduleModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static AdvertProviderFactory create(ScheduleModule module, Provider<Context> context) {
    return new AdvertProviderFactory(module, context);
  }

  public static AdvertProvider provideAdvertProvider(ScheduleModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertRepository(context));
  }

  @Override
  public AdvertProvider get() {
    // Context is resolved on each call, and no instance is kept.
    return provideAdvertProvider(module, context.get());
  }
}
