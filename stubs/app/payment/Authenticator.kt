// Stand-in for the SberPay SDK's app.payment.Authenticator (not served): the SDK's copied internals need it to compile.
package app.payment

/** A way the payer can confirm the full emission (sign in to the bank), offered by the order screen. */
data class Authenticator(val type: String, val title: String? = null)
