package app.di3;

import android.content.Context;
import id.d_2;
import id.i_2;
import ld.Storage;
import si.a_2;

/**
 * Storage comes from provideGoogleAnalyticPerformer, which needs a Context.
 */
public final class StorageFactory implements d_2<Storage> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public StorageFactory(AppModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageFactory create(AppModule module, a_2<Context> contextProvider) {
    return new StorageFactory(module, contextProvider);
  }

  public static Storage provideStorage(AppModule module, Context context) {
    return i_2.f(module.provideGoogleAnalyticPerformer(context));
  }

  @Override
  public Storage get() {
    return provideStorage(module, contextProvider.get());
  }
}
