/*
 * Holds only a static helper that gets a ResourceProvider from DataModule.provideResourceManager
 * for a Context and fails fast on a null result.
 */
package app.di3;

import android.content.Context;
import app.share.ResourceProvider;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class NavigationFactory2 {
  public static ResourceProvider provideNavigation(DataModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(context));
  }
}
