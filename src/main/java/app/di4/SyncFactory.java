package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import sync.Sync;

/**
 * Supplies Sync from NetworkModule.provideLoggingInterceptor, with no dependencies.
 */
public final class SyncFactory implements Factory<Sync> {
  private final NetworkModule module;

  public SyncFactory(NetworkModule module) {
    this.module = module;
  }

  public static SyncFactory create(NetworkModule module) {
    return new SyncFactory(module);
  }

  public static Sync provideSync(NetworkModule module) {
    // A null Sync from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptor());
  }

  @Override
  public Sync get() {
    return provideSync(module);
  }
}
