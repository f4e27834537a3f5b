/*
 * Persists fingerprint values in a private SharedPreferences file. Each value is Java-serialized,
 * Base64-encoded and stored under the parameter's enum name, and its write time in milliseconds is
 * stored under the same name plus "_time". read returns a value only while it is no older than
 * ttl. Writing null removes both keys.
 */
package app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import api.Parameter;

/** Fingerprint values kept in shared preferences, each with the time it was written. */
final class PrefsStorage implements Storage {
    private static final String TIME_SUFFIX = "_time";
    private final SharedPreferences preferences;

    PrefsStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public Serializable read(Parameter source, long ttl) {
        String encoded = preferences.getString(source.name(), null);
        long time = preferences.getLong(source.name() + TIME_SUFFIX, 0L);
        // A missing time reads as 0, so that value counts as expired for any ttl below the current
        // epoch time. Example: a value written at 1000 and read at 6000 with ttl 4000 has age
        // 5000, which is more than 4000, so the result is null; with ttl 5000 the value is
        // returned.
        if (encoded == null || System.currentTimeMillis() - time > ttl) return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)))) {
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void write(Parameter source, Serializable value) {
        if (value == null) {
            preferences.edit().remove(source.name()).remove(source.name() + TIME_SUFFIX).apply();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The stream is closed before toByteArray is called, which flushes the serializer's
        // buffered data into the bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // On a serialization failure nothing is written, and the previously stored value
            // stays.
            return;
        }
        // Both keys go into one edit, so the value and its time are committed together; apply
        // writes to disk asynchronously.
        preferences.edit()
                .putString(source.name(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP))
                .putLong(source.name() + TIME_SUFFIX, System.currentTimeMillis())
                .apply();
    }
}
