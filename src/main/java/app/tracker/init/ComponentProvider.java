/*
 * Hands out the TrackerProvider; TrackerInitializer implements it through a context lookup.
 */
package app.tracker.init;

public interface ComponentProvider {
  TrackerProvider getComponent();
}
