/*
 * Dagger factory that exposes the Router from CiceroneModule, asking the module anew on every
 * get() since it stores nothing.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Router;

/**
 * Supplies Router from CiceroneModule.provideRouter, with no other inputs.
 */
public final class SettingsFactory implements Factory<Router> {
  private final CiceroneModule module;

  public SettingsFactory(CiceroneModule module) {
    this.module = module;
  }

  public static SettingsFactory create(CiceroneModule module) {
    return new SettingsFactory(module);
  }

  public static Router provideRouter(CiceroneModule module) {
    // Throws NullPointerException if the module returns a null Router.
    return Preconditions.checkNotNullFromProvides(module.provideRouter());
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }
}
