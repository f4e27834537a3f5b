package api;

/** A value the fingerprint collects, named for its storage and its log entries. */
public interface Parameter {
    String name();
}
