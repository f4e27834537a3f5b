/*
 * Chooses the payment call from the store's scenario: purchase and order-id scenarios pay with the
 * given tool info and save-card flag, and any other scenario does nothing.
 */
package app.payment

import spay.sdk.RedirectActivityViewModel
import spay.sdk.domain.model.Scenarios
import spay.sdk.domain.model.response.PaymentToolInfo

suspend fun RedirectActivityViewModel.redirectPaymentToken(
    paymentToolInfo: PaymentToolInfo,
    saveCard: Boolean
) {
    when(getSdkStore().getScenarios()) {
        is Scenarios.PurchaseScenario -> {
            payWithPurchaseScenario(paymentToolInfo, saveCard)
        }
        is Scenarios.OrderIdScenario -> {
            payWithOrderIdScenario(paymentToolInfo, saveCard)
        }
        else -> Unit
    }
}
