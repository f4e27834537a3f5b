/*
 * Each write wraps its three arguments in an anonymous EventLog.Entry and appends it to a
 * synchronized list. Adds from several threads are therefore serialized by the list's own lock.
 */
package app.fingerprint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import api.EventLog;

/** Log entries kept in memory. */
final class DefaultLogWriter implements LogWriter {
    private final List<EventLog.Entry> entries = Collections.synchronizedList(new ArrayList<EventLog.Entry>());

    @Override
    public void write(final EventLog.Severity severity, final String message, final int code) {
        entries.add(new EventLog.Entry() {
            @Override
            public EventLog.Severity getSeverity() {
                return severity;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public int getCode() {
                return code;
            }
        });
    }

    @Override
    public Collection<EventLog.Entry> getEntries() {
        // Copying a synchronized list iterates it, which needs the list's lock; the caller gets a
        // snapshot that later writes don't change.
        synchronized (entries) {
            return new ArrayList<>(entries);
        }
    }
}
