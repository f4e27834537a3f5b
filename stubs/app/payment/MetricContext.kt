// Stand-in for the SberPay SDK's app.payment.MetricContext (not served): the SDK's copied internals need it to compile.
package app.payment

/** What the flow's actions report through: the metric sink and the SDK's dispatcher. */
open class MetricContext(
    @JvmField val metricUtil: Navigator,
    @JvmField val dispatcher: ActionDispatcher
)
