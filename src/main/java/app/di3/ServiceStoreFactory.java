package app.di3;

import android.content.Context;
import app.storage.KeyPairManager;
import id.d_2;
import id.i_2;
import si.a_2;

public final class ServiceStoreFactory implements d_2<KeyPairManager> {
  private final SecurityModule module;

  private final a_2<Context> contextProvider;

  public ServiceStoreFactory(SecurityModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ServiceStoreFactory create(SecurityModule module,
      a_2<Context> contextProvider) {
    return new ServiceStoreFactory(module, contextProvider);
  }

  /**
   * KeyPairManager comes from provideKeyStoreWrapper and needs a Context, so a Context binding
   * must resolve before this one.
   */
  public static KeyPairManager provideServiceStore(SecurityModule module, Context context) {
    return i_2.f(module.provideKeyStoreWrapper(context));
  }

  @Override
  public KeyPairManager get() {
    return provideServiceStore(module, contextProvider.get());
  }
}
