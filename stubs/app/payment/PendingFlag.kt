// Stand-in for the SberPay SDK's app.payment.PendingFlag (not served): the SDK's copied internals need it to compile.
package app.payment

/** Whether the SDK's flow still waits for a result; PendingFlagState keeps it over ScreenContract. */
interface PendingFlag {
    fun clear()
    fun markPending()
    fun isPending(): Boolean
    fun clearPending()
}
