// Stand-in for the SberPay SDK's app.payment.OperationResult (not served): the SDK's copied internals need it to compile.
package app.payment

/** The result of a redirect step (an authorization in the bank's app): checked when it succeeded. */
interface OperationResult<T> : Checkable<T>
