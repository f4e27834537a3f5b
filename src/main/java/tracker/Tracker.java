package tracker;

import app.fingerprint.ComponentLocator;

/** Gives access to the fingerprint components that the tracker initialization set up. */
public interface Tracker {
    ComponentLocator getComponents();
}
