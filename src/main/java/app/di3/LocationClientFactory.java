/*
 * Builds the performer from a Context resolved at get() time. create and the constructor only
 * store their arguments, and the static provide method does the work for both paths.
 */
package app.di3;

import android.content.Context;
import app.analytics.performers.FirebaseAnalyticPerformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies FirebaseAnalyticPerformer from AppModule.provideFirebaseAnalyticPerformer. Search by the returned
 * type, since the method name describes something else.
 */
public final class LocationClientFactory implements Factory<FirebaseAnalyticPerformer> {
  private final AppModule module;

  private final Provider<Context> context;

  public LocationClientFactory(AppModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static LocationClientFactory create(AppModule module, Provider<Context> context) {
    return new LocationClientFactory(module, context);
  }

  public static FirebaseAnalyticPerformer provideFirebaseAnalyticPerformer(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticPerformer(context));
  }

  @Override
  public FirebaseAnalyticPerformer get() {
    // Each call resolves the Context and calls the module again, so a single shared performer
    // depends on scoping outside this class.
    return provideFirebaseAnalyticPerformer(module, context.get());
  }
}
