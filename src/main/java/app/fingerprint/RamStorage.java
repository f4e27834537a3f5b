/*
 * Keeps fingerprint values in a synchronized in-memory map keyed by the parameter's enum name.
 * Each value is wrapped in an ExpiringValue, whose timestamp read checks against ttl. Writing null
 * drops the entry.
 */
package app.fingerprint;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import api.Parameter;

/** Fingerprint values kept in memory for the life of the process. */
final class RamStorage implements Storage {
    private final Map<String, ExpiringValue<Serializable>> values = new HashMap<>();

    @Override
    public synchronized Serializable read(Parameter source, long ttl) {
        ExpiringValue<Serializable> stored = values.get(source.name());
        // An age equal to ttl still counts as fresh; only an older value gives null.
        if (stored == null || System.currentTimeMillis() - stored.getTimestamp() > ttl) return null;
        return stored.getValue();
    }

    @Override
    public synchronized void write(Parameter source, Serializable value) {
        if (value == null) {
            values.remove(source.name());
        } else {
            values.put(source.name(), new ExpiringValue<>(value));
        }
    }
}
