/*
 * An empty final class with no fields or methods of its own.
 */
package app.payment;

public final class EmptyPlaceholder {
}
