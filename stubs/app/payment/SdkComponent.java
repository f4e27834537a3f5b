// Stand-in for the SberPay SDK's app.payment.SdkComponent (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * The payment SDK's Dagger component (SdkComponent2 is its generated form); the component's parts
 * are read from the implementation's own fields and methods.
 */
public interface SdkComponent {
}
