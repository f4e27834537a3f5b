package app.di3;

import android.content.Context;
import app.location.LocationClient;
import id.Factory;
import id.Preconditions;
import si.Provider;

/**
 * Supplies LocationClient from AppModule.provideFirebaseAnalyticPerformer. Search by the returned
 * type, since the method name describes something else.
 */
public final class LocationClientFactory implements Factory<LocationClient> {
  private final AppModule module;

  private final Provider<Context> context;

  public LocationClientFactory(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static LocationClientFactory create(AppModule module, Provider<Context> context) {
    return new LocationClientFactory(module, context);
  }

  public static LocationClient provideLocationClient(AppModule instance, Context context) {
    return Preconditions.f(instance.provideFirebaseAnalyticPerformer(context));
  }

  @Override
  public LocationClient get() {
    // Context is resolved on each call, and no instance is kept.
    return provideLocationClient(module, context.get());
  }
}
