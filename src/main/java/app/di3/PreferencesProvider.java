/*
 * Resolves a Context on each get and passes it to the static provideCalreTecManager, which calls
 * the module and rejects a null result.
 */
package app.di3;

import android.content.Context;
import app.calretec.CalreTec;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CalreTec from DataModule.provideCalreTecManager, which needs only a
 * Context.
 */
@SuppressWarnings("all")
public final class PreferencesProvider implements Factory<CalreTec> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public PreferencesProvider(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesProvider create(DataModule module, Provider<Context> contextProvider) {
    return new PreferencesProvider(module, contextProvider);
  }

  /**
   * Usable with a Context that is already resolved. A null CalreTec from the module becomes a
   * NullPointerException instead of reaching consumers such as PresenterProvider, which takes a
   * CalreTec provider.
   */
  public static CalreTec provideCalreTecManager(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalreTecManager(context));
  }

  @Override
  public CalreTec get() {
    return provideCalreTecManager(module, contextProvider.get());
  }
}
