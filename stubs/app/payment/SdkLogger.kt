// Stand-in for the SberPay SDK's app.payment.SdkLogger (not served): the SDK's copied internals need it to compile.
package app.payment

/** The SDK's logger as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class SdkLogger
