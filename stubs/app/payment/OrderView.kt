// Stand-in for the SberPay SDK's app.payment.OrderView (not served): the SDK's copied internals need it to compile.
package app.payment

/** Marks a screen of the SberPay flow that stands for the bank (the fake bank's authorization). */
interface OrderView
