package app.fingerprint;

import java.util.concurrent.Callable;

import config.ExecutionSettings;

public interface ExecutionContext {
    <T> T execute(Callable<T> callable);

    ExecutionSettings<?> getConfig();
}
