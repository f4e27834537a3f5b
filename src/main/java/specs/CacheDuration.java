package specs;

/** How long a spec's values are cached. */
public enum CacheDuration {
    TWO_DAYS(2L * 24 * 60 * 60 * 1000);

    public final long millis;

    CacheDuration(long millis) {
        this.millis = millis;
    }
}
