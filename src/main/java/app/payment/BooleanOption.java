/*
 * Answers every option query with the enabled flag, boxed as a Boolean.
 */
package app.payment;

public final class BooleanOption {
    public boolean enabled = true;

    public final <T> T resolveOption(SPayMarker option) {
        return (T) Boolean.valueOf(enabled);
    }
}
