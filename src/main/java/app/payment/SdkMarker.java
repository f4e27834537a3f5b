/*
 * Empty marker interface; implementing it adds no methods or behavior.
 */
package app.payment;

public interface SdkMarker {
}
