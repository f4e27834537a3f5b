/*
 * Writes statistics derived from an event log into a result map.
 */
package app.fingerprint;

import api.EventLog;
import output.ResultMap;

public interface StatsWriter {
    void write(ResultMap output, EventLog log);
}
