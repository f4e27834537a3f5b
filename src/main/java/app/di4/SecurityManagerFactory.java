/*
 * Dagger factory for ResourceHelper: get() resolves a Context and passes it to
 * CashBackModule.provideResourceProvider, with no caching in this class, so each call reaches the
 * module.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import util.ResourceHelper;

public final class SecurityManagerFactory implements Factory<ResourceHelper> {
  private final CashBackModule module;

  /**
   * Resolved on every get() call, right before the module is asked.
   */
  private final Provider<Context> contextProvider;

  public SecurityManagerFactory(CashBackModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SecurityManagerFactory create(CashBackModule module,
      Provider<Context> contextProvider) {
    return new SecurityManagerFactory(module, contextProvider);
  }

  public static ResourceHelper provideResourceHelper(CashBackModule module, Context context) {
    // A null helper becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideResourceProvider(context));
  }

  @Override
  public ResourceHelper get() {
    return provideResourceHelper(module, contextProvider.get());
  }
}
