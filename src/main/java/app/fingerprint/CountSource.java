/*
 * Supplies a single int count; SensorCountProvider reports a security level through it.
 */
package app.fingerprint;

public interface CountSource {
    int getCount();
}
