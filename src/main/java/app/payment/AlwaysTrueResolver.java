/*
 * Resolves any SPayMarker to Boolean.TRUE, cast unchecked to the caller's T.
 */
package app.payment;

public final class AlwaysTrueResolver {
    public final <T> T resolve(SPayMarker marker) {
        return (T) Boolean.TRUE;
    }
}
