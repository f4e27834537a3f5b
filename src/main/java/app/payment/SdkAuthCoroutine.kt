/*
 * Starts SDK authorization by scenario: the order id scenario uses authWithOrderId, the purchase
 * scenario uses authWithPurchase, and any other scenario does nothing.
 */
package app.payment

import kotlin.coroutines.Continuation
import spay.sdk.RedirectActivityViewModel
import spay.sdk.domain.model.Scenarios

class SdkAuthCoroutine(
    private val viewModel: RedirectActivityViewModel,
    private val event: Continuation<*>?
) {
    suspend fun getSdkAuth() {
    when(viewModel.sdkRepository.getScenario()){
            Scenarios.OrderIdScenario -> {
                viewModel.authWithOrderId()
            }
            Scenarios.PurchaseScenario -> {
                viewModel.authWithPurchase()
            }
            else -> {}
        }
    }
}
