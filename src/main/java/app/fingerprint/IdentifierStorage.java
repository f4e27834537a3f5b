/*
 * Two maps keyed by IdentifierType hold each value and the time it was put. put, get and write
 * lock the instance, and read takes the lock through get. A null passed to write removes both
 * entries instead of storing null.
 */
package app.fingerprint;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import api.Parameter;
import model.IdentifierType;

/** Identifier values kept in memory with the time they were put. */
public final class IdentifierStorage implements Storage {
    private final Map<IdentifierType, Serializable> values = new HashMap<>();
    private final Map<IdentifierType, Long> times = new HashMap<>();

    public synchronized void put(IdentifierType type, Serializable value) {
        values.put(type, value);
        times.put(type, System.currentTimeMillis());
    }

    /** The value put less than ttl milliseconds ago, or null. */
    public synchronized Serializable get(IdentifierType type, long ttl) {
        Long time = times.get(type);
        // A value is stale only when strictly more than ttl ms have passed: with ttl 1000, a value
        // put at 5000 is returned at 6000 and null at 6001.
        if (time == null || System.currentTimeMillis() - time > ttl) return null;
        return values.get(type);
    }

    @Override
    public Serializable read(Parameter source, long ttl) {
        // Throws ClassCastException when source isn't an IdentifierType.
        return get((IdentifierType) source, ttl);
    }

    @Override
    public synchronized void write(Parameter source, Serializable value) {
        if (value == null) {
            values.remove(source);
            times.remove(source);
        } else {
            put((IdentifierType) source, value);
        }
    }
}
