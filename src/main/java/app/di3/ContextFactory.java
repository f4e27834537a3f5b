package app.di3;

import android.content.Context;
import id.d_2;
import id.i_2;

/**
 * Provides the Context that StorageFactory and ServiceStoreFactory take as input.
 */
public final class ContextFactory implements d_2<Context> {
  private final AndroidContextHolder module;

  public ContextFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static ContextFactory create(AndroidContextHolder module) {
    return new ContextFactory(module);
  }

  /**
   * This factory keeps nothing itself, so each get() asks the holder again.
   */
  public static Context provideContext(AndroidContextHolder module) {
    return i_2.f(module.getContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
