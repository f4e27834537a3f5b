/*
 * Supplies AdvertProvider by passing a Context to ScheduleModule.provideAdvertRepository.
 * PassengerInfoFactory takes AdvertProvider from a provider when it builds
 * TravelScheduleRepository.
 */
package app.di3;

import android.content.Context;
import app.advert.AdvertProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkClientFactory implements Factory<AdvertProvider> {
  private final ScheduleModule module;

  private final Provider<Context> context;

  public NetworkClientFactory(ScheduleModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static NetworkClientFactory create(ScheduleModule module, Provider<Context> context) {
    return new NetworkClientFactory(module, context);
  }

  public static AdvertProvider provideAdvertProvider(ScheduleModule instance, Context context) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertRepository(context));
  }

  @Override
  public AdvertProvider get() {
    // The Context is resolved anew on each call.
    return provideAdvertProvider(module, context.get());
  }
}
