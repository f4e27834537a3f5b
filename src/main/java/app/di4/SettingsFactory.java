package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.PartnersRouter;

/**
 * Supplies PartnersRouter from CiceroneModule.provideRouter, with no other inputs.
 */
public final class SettingsFactory implements Factory<PartnersRouter> {
  private final CiceroneModule module;

  public SettingsFactory(CiceroneModule module) {
    this.module = module;
  }

  public static SettingsFactory create(CiceroneModule module) {
    return new SettingsFactory(module);
  }

  public static PartnersRouter provideSettings(CiceroneModule module) {
    // A null router from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRouter());
  }

  @Override
  public PartnersRouter get() {
    return provideSettings(module);
  }
}
