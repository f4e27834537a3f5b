/*
 * Empty final class with no members, state or behavior.
 */
package app.payment;

public final class Placeholder {
}
