// Stand-in for the SberPay SDK's app.payment.MetricEvent (not served): the SDK's copied internals need it to compile.
package app.payment

/** Metric events of the SDK's pay view and of the merchant hand-back. */
enum class MetricEvent(override val eventName: String) : Labeled {
    LC_PAY_VIEW_APPEARED("LCPayViewAppeared"),
    LC_PAY_VIEW_DISAPPEARED("LCPayViewDisappeared"),
    MAC_GET_PAYMENT_TOKEN("MACGetPaymentToken"),
    TOUCH_BNPL("TouchBNPL"),
    TOUCH_CANCEL("TouchCancel"),
    TOUCH_CARD("TouchCard"),
    TOUCH_CONFIRMED_BY_USER("TouchConfirmedByUser"),
    TOUCH_DECLINED_BY_USER("TouchDeclinedByUser"),
    TOUCH_PAY("TouchPay");
}

/** The screen a metric is reported for (the SDK's views). */
typealias MetricView = Screen

/** The kind of a metric (touch, lifecycle, request...). */
typealias MetricStatus = MetricChannel

/** Touch metrics of the BNPL screen. */
typealias TouchEvent = MetricEvent

/** Touch metrics of the BNPL screen. */
typealias TouchMetricLabel = MetricEvent
