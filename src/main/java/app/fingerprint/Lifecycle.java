/*
 * A start/stop pair for components that have a running phase.
 */
package app.fingerprint;

public interface Lifecycle {
    void start();

    void stop();
}
