/*
 * Holds two booleans, cached and verbose, set once in the constructor; no method here changes
 * them.
 */
package app.settings;

public class Flags {

    private boolean cached;
    private boolean verbose;

    public Flags(boolean cached, boolean verbose) {
        this.cached = cached;
        this.verbose = verbose;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isVerbose() {
        return verbose;
    }
}
