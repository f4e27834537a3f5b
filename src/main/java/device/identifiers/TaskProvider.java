/*
 * Describes an identifier kept in the fingerprint storage and refreshed by a task from createTask;
 * its default methods map StorageEntry onto it, so setValue goes to storeValue, getSource to
 * getType, getStorage to store and readAt to getCachedValueAt.
 */
package device.identifiers;

import java.io.Serializable;

import api.Parameter;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.Storage;
import app.fingerprint.StorageEntry;
import model.IdentifierType;
import model.RefreshOptions;

/** An identifier read in the background by a task and kept in the fingerprint's storage. */
interface TaskProvider extends StorageEntry<Serializable> {
    /**
     * Task adds nothing to Runnable; it marks the runnables returned by createTask.
     */
    interface Task extends Runnable {
    }

    Task createTask(RefreshOptions options);

    IdentifierType getType();

    IdentifierStorage store();

    Serializable getCachedValue();

    Serializable getCachedValueAt(long millis);

    void storeValue(Serializable value);

    void removeValue(RefreshOptions options);

    @Override
    default void setValue(Serializable value) {
        storeValue(value);
    }

    @Override
    default Parameter getSource() {
        return getType();
    }

    @Override
    default Storage getStorage() {
        return store();
    }

    @Override
    default Serializable readAt(long expiryTime) {
        return getCachedValueAt(expiryTime);
    }
}
