/*
 * Gives access to the Tracker; TrackerInitializer registers its component under this interface.
 */
package app.tracker.init;

import tracker.Tracker;

public interface TrackerProvider {
  Tracker getTracker();
}
