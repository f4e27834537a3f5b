package app.payment

import analytics.AnalyticsEvent
import spay.sdk.RedirectActivityViewModel
import spay.sdk.domain.model.Scenarios

class SdkAuthCoroutine(
    private val viewModel: RedirectActivityViewModel,
    private val event: AnalyticsEvent
) {
    suspend fun getSdkAuth() {
    // Only the order-id and purchase scenarios trigger authentication. Any other scenario returns
    // without doing anything.
    when(viewModel.sdkRepository.getScenario()){
            Scenarios.OrderIdScenario -> {
                RedirectActivityViewModel.authWithOrderId(viewModel, event)
            }
            Scenarios.PurchaseScenario -> {
                RedirectActivityViewModel.authWithPurchase(viewModel, event)
            }
            else -> {}
        }
    }
}
