// Stand-in for the SberPay SDK's app.payment.SdkScreen (not served): the SDK's copied internals need it to compile.
package app.payment

/** Marks a screen of the SberPay flow that lists the user's cards. */
interface SdkScreen
