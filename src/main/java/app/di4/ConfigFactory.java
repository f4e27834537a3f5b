/*
 * Dagger factory that supplies the NavigatorHolder from CiceroneModule.provideNavigatorHolder; it
 * takes no other dependencies and keeps no instance of its own.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.NavigatorHolder;

public final class ConfigFactory implements Factory<NavigatorHolder> {
  private final CiceroneModule module;

  public ConfigFactory(CiceroneModule module) {
    this.module = module;
  }

  public static ConfigFactory create(CiceroneModule module) {
    return new ConfigFactory(module);
  }

  public static NavigatorHolder provideNavigatorHolder(CiceroneModule module) {
    // Null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideNavigatorHolder());
  }

  @Override
  public NavigatorHolder get() {
    return provideNavigatorHolder(module);
  }
}
