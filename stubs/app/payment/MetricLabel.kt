// Stand-in for the SberPay SDK's app.payment.MetricLabel (not served): the SDK's copied internals need it to compile.
package app.payment

/** Metric events of the SDK's status (final) screens. */
enum class MetricLabel(override val eventName: String) : Labeled {
    LC_STATUS_ERROR_VIEW_APPEARED("LCStatusErrorViewAppeared"),
    LC_STATUS_IN_PROGRESS_VIEW_APPEARED("LCStatusInProgressViewAppeared"),
    LC_STATUS_SUCCESS_VIEW_APPEARED("LCStatusSuccessViewAppeared"),
    LC_STATUS_VIEW_DISAPPEARED("LCStatusViewDisappeared"),
    TOUCH_TOP_BUTTON("TouchTopButton"),
    TOUCH_BOTTOM_BUTTON("TouchBottomButton");
}
