// Stand-in for the SberPay SDK's app.payment.EmptyMarkerB (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Dagger module of the SDK's cookie handling (PaymentScreenCallbackFactory, PaymentCallbackFactory);
 * declares no members, only the type itself is used.
 */
public final class EmptyMarkerB {
}
