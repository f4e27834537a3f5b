/*
 * An empty final class; nothing is declared inside it.
 */
package app.payment;

public final class EmptyStub {
}
