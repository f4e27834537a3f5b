/*
 * Lazily builds a shared PackageSource and a shared LogWriter, keeping them in static fields.
 */
package app.fingerprint;

public final class ProviderSingletons {
    private static PackageSource primary = null;
    private static LogWriter secondary = null;

    private ProviderSingletons() {
    }

    public static PackageSource getPrimary() {
        if (primary == null) {
            synchronized (ProviderSingletons.class) {
                // The primary source is a TicketResult that wraps a new
                // TrainCategoryComfortOptionDao_Impl.
                TrainCategoryComfortOptionDao_Impl comfortOption = new TrainCategoryComfortOptionDao_Impl();
                primary = new TicketResult(comfortOption);
            }
        }

        return primary;
    }

    public static LogWriter getSecondary() {
        if (secondary == null) {
            synchronized (ProviderSingletons.class) {
                // The secondary writer is a DefaultLogWriter.
                secondary = new DefaultLogWriter();
            }
        }

        return secondary;
    }
}
