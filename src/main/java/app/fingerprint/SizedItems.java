/*
 * Reports how many items something holds.
 */
package app.fingerprint;

public interface SizedItems {
    int size();
}
