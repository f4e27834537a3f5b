/*
 * Sets up a TrackerComponent during initialization and makes it reachable through
 * ComponentProvider. onInitialize takes the FingerprintDependencies from the component context and
 * registers the lazily built TrackerComponent with its fingerprint component under the
 * TrackerProvider class. getComponent later looks up TrackerProvider in the same context.
 */
package app.tracker.init;

import android.content.Context;

import java.util.Collections;

import dagger.internal.DoubleCheck;

import app.fingerprint.FingerprintDependencies;
import app.fingerprint.TrackerComponent;

final class TrackerInitializer extends BaseInitializer implements ComponentProvider {

  private final FavoritesDao config;
  private final Router options;

  /**
   * DoubleCheck.lazy builds the component on the first get and returns that same instance
   * afterwards, so createComponent runs at most once per initializer.
   */
  private final DoubleCheck<TrackerComponent> trackerProvider = (DoubleCheck) DoubleCheck.lazy(this::createComponent);

  TrackerInitializer(Context context, FavoritesDao config, Router options) {
    super(context);
    this.config = config;
    this.options = options;
  }

  @Override
  protected void onInitialize() {
    initTracker();
  }

  // Registers the lazily created component as the TrackerProvider implementation.
  private void initTracker() {
    getHelper().getLocalInstance(FingerprintDependencies.class)
               .getFingerprintComponent()
               .putComponents(Collections.singletonMap(TrackerProvider.class, trackerProvider.get()));
  }

  private TrackerComponent createComponent() {
    FingerprintDependencies cDeps = getHelper().getLocalInstance(FingerprintDependencies.class);
    return new TrackerComponent(cDeps.getFingerprintComponent(), cDeps.getAnalyticsComponent(), config, options);
  }

  @Override
  public TrackerProvider getComponent() {
    return getHelper().getLocalInstance(TrackerProvider.class);
  }
}
