/*
 * Empty final class with no members, so instances carry no data.
 */
package app.payment;

public final class ReservedHolder {}
