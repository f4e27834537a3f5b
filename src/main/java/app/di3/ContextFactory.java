/*
 * Exposes the Context from AndroidContextHolder.getContext; StorageFactory and ServiceStoreFactory
 * ask their providers for this type. A null context fails with NullPointerException at get().
 */
package app.di3;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AndroidContextHolder module;

  public ContextFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static ContextFactory create(AndroidContextHolder module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(AndroidContextHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
