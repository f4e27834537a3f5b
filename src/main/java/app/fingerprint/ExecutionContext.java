/*
 * Runs callables on the main thread and exposes the app config that MainThreadRunner reads.
 */
package app.fingerprint;

import java.util.concurrent.Callable;

import config.Config;

public interface ExecutionContext {
    Object runOnMainThread(Callable callable);

    Config<?> configApp();
}
