// Stand-in for the SberPay SDK's app.payment.AuthService (not served): the SDK's copied internals need it to compile.
package app.payment

/** The SDK's sign-in service as SpaySdkProvider hands it to spay.sdk.SpaySdk (no arguments). */
class AuthService
