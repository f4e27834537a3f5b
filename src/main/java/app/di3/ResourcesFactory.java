package app.di3;

import android.content.res.Resources;
import id.d_2;
import id.i_2;

public final class ResourcesFactory implements d_2<Resources> {
  private final AndroidContextHolder module;

  public ResourcesFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static ResourcesFactory create(AndroidContextHolder module) {
    return new ResourcesFactory(module);
  }

  /**
   * Resources come straight from the holder with no dependencies, so this binding can be resolved
   * at any point.
   */
  public static Resources provideResources(AndroidContextHolder module) {
    return i_2.f(module.getResources());
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }
}
