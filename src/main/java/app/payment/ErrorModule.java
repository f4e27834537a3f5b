/*
 * Empty final class with no members; it holds no state or behaviour.
 */
package app.payment;

public final class ErrorModule {}
