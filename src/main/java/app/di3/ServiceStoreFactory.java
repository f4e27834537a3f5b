/*
 * Builds KeyPairManager from a Context via SecurityModule.provideKeyStoreWrapper; the Context, the
 * same type ContextFactory exposes, comes from its provider on each get(). A null manager throws
 * NullPointerException.
 */
package app.di3;

import android.content.Context;
import app.storage.KeyPairManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceStoreFactory implements Factory<KeyPairManager> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public ServiceStoreFactory(SecurityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ServiceStoreFactory create(SecurityModule module,
      Provider<Context> contextProvider) {
    return new ServiceStoreFactory(module, contextProvider);
  }

  public static KeyPairManager provideKeyPairManager(SecurityModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideKeyStoreWrapper(context));
  }

  @Override
  public KeyPairManager get() {
    // The Context is resolved first, then handed to the module.
    return provideKeyPairManager(module, contextProvider.get());
  }
}
