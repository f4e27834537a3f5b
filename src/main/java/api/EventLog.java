package api;

import java.util.Collection;

/** What happened while the fingerprint was collected: one entry per message, with its code. */
public interface EventLog {
    enum Severity {
        Info,
        Warning,
        Error
    }

    interface Entry {
        Severity getSeverity();

        String getMessage();

        /** The entry's code (its priority); the stats writer sets one bit per code. */
        int getCode();
    }

    Collection<Entry> getEntries();
}
