// Stand-in for the SberPay SDK's app.payment.CardDataSource (not served): the SDK's copied internals need it to compile.
package app.payment

/** The SDK's source of the client's cards as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class CardDataSource
