/*
 * Supplies a Repository from SettingsModule2.provideSettingsHelper. That method takes no
 * arguments, so the factory holds just the module and get calls it directly.
 */
package app.di3;

import app.share.Repository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class NavigatorProvider implements Factory<Repository> {
  private final SettingsModule2 module;

  public NavigatorProvider(SettingsModule2 module) {
    this.module = module;
  }

  public static NavigatorProvider create(SettingsModule2 module) {
    return new NavigatorProvider(module);
  }

  /**
   * Throws NullPointerException if provideSettingsHelper returns null.
   */
  public static Repository provideSettingsHelper(SettingsModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsHelper());
  }

  @Override
  public Repository get() {
    return provideSettingsHelper(module);
  }
}
