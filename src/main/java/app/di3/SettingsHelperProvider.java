package app.di3;

import app.share.Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app.share Repository from SettingsModule2.provideSettingsHelper, which takes no
 * inputs.
 */
@SuppressWarnings("all")
public final class SettingsHelperProvider implements Factory<Repository> {
  private final SettingsModule2 module;

  public SettingsHelperProvider(SettingsModule2 module) {
    this.module = module;
  }

  public static SettingsHelperProvider create(SettingsModule2 module) {
    return new SettingsHelperProvider(module);
  }

  public static Repository provideSettingsHelper(SettingsModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsHelper());
  }

  @Override
  public Repository get() {
    // Calls the module anew each time; nothing is held.
    return provideSettingsHelper(module);
  }
}
