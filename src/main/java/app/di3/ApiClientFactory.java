/*
 * Supplies a RatingReminder by passing the provided Context to AppInfoModule.provideContextHelper.
 * The static create and provideRatingReminder methods let callers build the factory, or get the
 * value directly without a Provider.
 */
package app.di3;

import android.content.Context;
import app.share.RatingReminder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<RatingReminder> {
  private final AppInfoModule module;

  private final Provider<Context> context;

  public ApiClientFactory(AppInfoModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  public static ApiClientFactory create(AppInfoModule module, Provider<Context> context) {
    return new ApiClientFactory(module, context);
  }

  /**
   * Throws NullPointerException if provideContextHelper returns null.
   */
  public static RatingReminder provideRatingReminder(AppInfoModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideContextHelper(context));
  }

  @Override
  public RatingReminder get() {
    // Resolves the Context again on each call; nothing is cached here.
    return provideRatingReminder(module, context.get());
  }
}
