/*
 * Receives the single result BaseInitializer reports when it finishes.
 */
package app.tracker.init;

public interface InitializationListener {
  void onInitialized();

  void onInitializationFailed(String msg);
}
