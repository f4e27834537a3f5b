package app.logging;

/** Levels of the debug log entries, lowest first. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, FATAL
}
