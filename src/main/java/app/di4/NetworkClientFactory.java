/*
 * Dagger factory for SharedPrefs: get() resolves a Context and passes it to
 * CashBackModule.provideAppPreferences. The factory holds no prefs instance, so every get()
 * reaches the module.
 */
package app.di4;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.prefs.SharedPrefs;

public final class NetworkClientFactory implements Factory<SharedPrefs> {
  private final CashBackModule module;

  /**
   * The Context is the only input the module gets for the preferences.
   */
  private final Provider<Context> contextProvider;

  public NetworkClientFactory(CashBackModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkClientFactory create(CashBackModule module,
      Provider<Context> contextProvider) {
    return new NetworkClientFactory(module, contextProvider);
  }

  public static SharedPrefs provideSharedPrefs(CashBackModule module, Context context) {
    // Throws NullPointerException if the module returns null preferences.
    return Preconditions.checkNotNullFromProvides(module.provideAppPreferences(context));
  }

  @Override
  public SharedPrefs get() {
    return provideSharedPrefs(module, contextProvider.get());
  }
}
