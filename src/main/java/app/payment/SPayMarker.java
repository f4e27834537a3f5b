/*
 * Empty marker interface; AlwaysTrueResolver.resolve accepts it and ignores its value.
 */
package app.payment;

public interface SPayMarker {
}
