/*
 * Exposes the AssetManager held by AndroidContextHolder as an injectable binding; get() and
 * provideAssetManager both call getAssets and throw NullPointerException instead of handing out
 * null.
 */
package app.di3;

import android.content.res.AssetManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AndroidContextHolder module;

  public AssetManagerFactory(AndroidContextHolder module) {
    this.module = module;
  }

  public static AssetManagerFactory create(AndroidContextHolder module) {
    return new AssetManagerFactory(module);
  }

  public static AssetManager provideAssetManager(AndroidContextHolder module) {
    return Preconditions.checkNotNullFromProvides(module.getAssets());
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module);
  }
}
