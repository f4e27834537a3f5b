package app.fingerprint;

import java.util.Collection;

import api.EventLog;

/** Keeps the fingerprint's log entries. */
public interface LogWriter {
    void write(EventLog.Severity severity, String message, int code);

    Collection<EventLog.Entry> getEntries();
}
