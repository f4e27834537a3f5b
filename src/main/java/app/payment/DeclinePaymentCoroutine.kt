package app.payment

import app.payment.BnplOrderViewModel as BnplOrderFragmentViewModel

suspend fun declinePaymentCoroutine(viewModel: BnplOrderFragmentViewModel){
        // пользователь отклонил оплату через сплит

        AnalyticsHelper.sendAction(
            viewModel = viewModel,
            event = TouchEvent.TOUCH_DECLINED_BY_USER,
            view = MetricView.BNPL_VIEW,
            status = MetricStatus.TOUCH,
        )
        // If toggles are not set yet, only the order screen switch happens.
        viewModel.featureToggles.value?.applyEvent(FeatureToggles.ToggleEvent.UserEnabled(false))
        viewModel.eventHandler.handleEvent(PaymentEvent.ShowOrderScreenEvent(OrderScreenMode.WithoutBnpl))

}
