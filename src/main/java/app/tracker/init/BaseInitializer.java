/*
 * Runs a subclass's one-shot initialization and reports the outcome to a listener. start stores
 * the listener, clears any earlier error and calls onInitialize synchronously. It then calls
 * finish, which reports once and drops the listener.
 */
package app.tracker.init;

import android.content.Context;

import app.fingerprint.ComponentContext;
import app.fingerprint.StringHelper;

abstract class BaseInitializer {

  private final ComponentContext helper;
  private InitializationListener listener;
  private String error;

  protected BaseInitializer(Context context) {
    helper = new ComponentContext(context);
  }

  private void notifyResult() {
    if (listener != null) {
      if (StringHelper.isEmpty(error)) {
        listener.onInitialized();
      } else {
        listener.onInitializationFailed(error);
      }
    }
  }

  protected void clearError() {
    error = null;
  }

  protected abstract void onInitialize();
  
  protected ComponentContext getHelper() {
    return helper;
  }

  public void start(InitializationListener listener) {
    this.listener = listener;
    clearError();
    onInitialize();
    finish();
  }

  /**
   * With no listener nothing is reported; after finish the listener is null, so a second finish
   * call reports nothing.
   */
  protected void finish() {
    notifyResult();
    listener = null;
  }
}
