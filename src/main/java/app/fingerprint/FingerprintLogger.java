/*
 * Front end over a LogWriter that turns info messages, collector exceptions and parameter-tagged
 * messages into writes with a severity and a priority. getLogEntries exposes the delegate's
 * entries as a read-only EventLog view. Tagged messages pass the parameter and text through
 * formatMessage with Locale.ROOT.
 */
package app.fingerprint;

import device.identifiers.CollectorException;
import device.identifiers.CollectorWarningException;
import device.identifiers.DataWarningException;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import api.EventLog;
import api.Parameter;

public final class FingerprintLogger {
    private final LogWriter delegate;

    public FingerprintLogger(LogWriter delegate) {
        this.delegate = delegate;
    }

    private static String formatMessage(Object arg1, Object arg2) {
        return String.format(Locale.ROOT, "", arg1, arg2);
    }

    public EventLog getLogEntries() {
        return new EventLog() {
            @Override
            public Collection<EventLog.Entry> getEntries() {
                // The view asks the delegate for its entries on every call. Changes cannot be made
                // through the view, but it follows the delegate's collection.
                return Collections.unmodifiableCollection(FingerprintLogger.this.delegate.getEntries());
            }
        };
    }

    public void logInfo(String message) {
        // Plain info messages always use priority 0.
        this.delegate.write(EventLog.Severity.Info, message, 0);
    }

    public void logException(Parameter type, CollectorException e) {
        EventLog.Severity severity = EventLog.Severity.Info;
        int priority;
        // CollectorWarningException and DataWarningException are written as Warning with priority
        // 3; every other CollectorException stays Info with priority 2.
        if (!(e instanceof CollectorWarningException) && !(e instanceof DataWarningException)) {
            priority = 2;
        } else {
            severity = EventLog.Severity.Warning;
            priority = 3;
        }

        // e.getMessage() may be null; it is passed to the formatter unchanged.
        String message = formatMessage(type, e.getMessage());
        this.delegate.write(severity, message, priority);
    }

    public void log(Parameter type, EventLog.Severity severity, String message, int priority) {
        this.delegate.write(severity, formatMessage(type, message), priority);
    }
}
