package app.tracker.init;

/** The tracker's options, handed to the InitializerBuilder. */
public interface Router {
}
