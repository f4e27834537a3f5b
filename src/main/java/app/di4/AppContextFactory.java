/*
 * Dagger factory that supplies the Context returned by CashBackModule.provideContext, asking the
 * module again on each get().
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final CashBackModule module;

  public AppContextFactory(CashBackModule module) {
    this.module = module;
  }

  public static AppContextFactory create(CashBackModule module) {
    return new AppContextFactory(module);
  }

  public static Context provideContext(CashBackModule module) {
    // A null Context from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
