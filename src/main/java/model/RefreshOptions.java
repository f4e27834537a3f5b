package model;

/** How a stored identifier is refreshed; null means the defaults (drop the stored value). */
public final class RefreshOptions {
    private final boolean keepStored;

    public RefreshOptions(boolean keepStored) {
        this.keepStored = keepStored;
    }

    public boolean isKeepStored() {
        return keepStored;
    }
}
