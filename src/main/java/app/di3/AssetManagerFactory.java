package app.di3;

import android.content.res.AssetManager;
import id.d_2;
import id.i_2;

public final class AssetManagerFactory implements d_2<AssetManager> {
  private final AndroidContextHolder module;

  public AssetManagerFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static AssetManagerFactory create(AndroidContextHolder module) {
    return new AssetManagerFactory(module);
  }

  /**
   * Assets come straight from the holder, not from a Context provider, so no other binding must
   * resolve first.
   */
  public static AssetManager provideAssetManager(AndroidContextHolder module) {
    return i_2.f(module.getAssets());
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module);
  }
}
