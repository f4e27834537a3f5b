/*
 * Empty final class with no fields or methods; it carries no state.
 */
package app.payment;

public final class EmptyHolder {}
