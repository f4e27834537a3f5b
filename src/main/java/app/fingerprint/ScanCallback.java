/*
 * Marker type that adds nothing to TrackerProvider.
 */
package app.fingerprint;

import app.tracker.init.TrackerProvider;

public interface ScanCallback extends TrackerProvider {
}
