/*
 * Collects the context, the FavoritesDao and the Router, and on build creates a TrackerInitializer
 * and starts it at once.
 */
package app.tracker.init;

import android.content.Context;

public final class InitializerBuilder {

  private final FavoritesDao settings;
  private final Router dependencies;
  private final Context context;
  private InitializationListener listener;

  public InitializerBuilder(Context context, FavoritesDao settings, Router dependencies) {
    this.context = context;
    this.settings = settings;
    this.dependencies = dependencies;
  }

  /**
   * Initialization completes before build returns, so setListener must be called first; with no
   * listener set the result goes unreported.
   */
  public ComponentProvider build() {
    TrackerInitializer initializer = new TrackerInitializer(context, settings, dependencies);
    initializer.start(listener);

    return initializer;
  }

  public InitializerBuilder setListener(InitializationListener listener) {
    this.listener = listener;
    return this;
  }
}
