// Stand-in for the SberPay SDK's app.payment.StatusScreen (not served): the SDK's copied internals need it to compile.
package app.payment

/** Marks a status screen of the SberPay flow (loading, retry without BNPL). */
interface StatusScreen
