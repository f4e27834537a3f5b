/*
 * Records a touch metric confirmed by the user, applies a user-enabled event to the feature
 * toggles only when their value is non-null, then dispatches the order screen in Bnpl mode.
 */
package app.payment

import app.payment.BnplOrderViewModel as BnplOrderFragmentViewModel

internal fun BnplOrderFragmentViewModel.applyPaymentInInstallmentsClicked() {
    sendAction(
        TouchMetricLabel.TOUCH_CONFIRMED_BY_USER,
        Screen.BNPL_VIEW,
        MetricChannel.TOUCH
    )

    (featureToggles.value)?.applyEvent(FeatureToggles.ToggleEvent.UserEnabled(true))
    actionDispatcher.dispatch(PaymentEvent.ShowOrderScreenEvent(OrderScreenMode.Bnpl))
}
