/*
 * Reports an integer version number.
 */
package app.fingerprint;

public interface Versioned {
    int getVersion();
}
