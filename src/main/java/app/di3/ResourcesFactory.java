/*
 * Exposes Resources from AndroidContextHolder.getResources, alongside the Context and AssetManager
 * bindings read from the same holder. A null value throws NullPointerException.
 */
package app.di3;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<Resources> {
  private final AndroidContextHolder module;

  public ResourcesFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static ResourcesFactory create(AndroidContextHolder module) {
    return new ResourcesFactory(module);
  }

  public static Resources provideResources(AndroidContextHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getResources());
  }

  @Override
  public Resources get() {
    // Resolved through the holder on each call.
    return provideResources(module);
  }
}
