// Stand-in for the SberPay SDK's app.payment.FragmentContract (not served): the SDK's copied internals need it to compile.
package app.payment

/** Marks a screen of the SberPay flow's bottom sheet (the result, no-card and no-internet screens). */
interface FragmentContract
