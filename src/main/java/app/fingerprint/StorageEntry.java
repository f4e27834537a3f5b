/*
 * A typed value stored under a Parameter in a Storage, readable with an expiry time.
 */
package app.fingerprint;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import api.Parameter;

public interface StorageEntry<T extends Serializable> {
    /**
     * 999 days is 999 × 86,400,000 = 86,313,600,000 ms.
     */
    long CACHE_TTL = TimeUnit.DAYS.toMillis(999);

    void setValue(T value);

    T getValue();

    Parameter getSource();

    Storage getStorage();

    T readAt(long expiryTime);
}
