/*
 * Continues a payment flow. With a blank fail URL it sets the session-result state with
 * StateMarkerA. Otherwise it reloads order-screen data on Dispatchers.IO, using the saved request
 * parameters for the current scenario. When those saved parameters are null, it falls back to the
 * same session-result state, and scenarios other than the two handled ones do nothing.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.Scenarios
import app.payment.SdkBase as ActionUseCase

internal class ContinuePaymentActionUseCase constructor(
    private val sPayRepository: SPayRepository,
    private val sPayDataContract: SdkStore,
    private val sPayStorage: ScreenContract,
    private val orderScreenInteractor: OrderScreenInteractor
) : ActionUseCase() {
    suspend fun continuePayment(
        purchaseInfo: CoroutineDispatcher
    ) {
        val failUrl = sPayDataContract.failUrl
        // A blank URL, meaning empty or whitespace only, skips the scenario branches entirely.
        if (failUrl.isBlank()) {
            // copy keeps the rest of the screen state and replaces only the flow state.
            sPayStorage.state = sPayStorage.state.copy(
                state = PayFlowState.SessionStatusResult(StateMarker.StateMarkerA.INSTANCE)
            )
        } else {
            // OrderIdScenario reuses previousScreen as request parameters and PurchaseScenario
            // reuses purchaseRequestParams; both branches share the same fallback.
            when (val scenarios = sPayDataContract.scenarios) {
                is Scenarios.OrderIdScenario ->
                    sPayDataContract.previousScreen?.let {
                        orderScreenInteractor.getOrderScreenData(
                            requestParams = it,
                            coroutineDispatchers = Dispatchers.IO
                        )
                    } ?: run {
                        sPayStorage.state = sPayStorage.state.copy(
                            state = PayFlowState.SessionStatusResult(StateMarker.StateMarkerA.INSTANCE)
                        )
                    }

                is Scenarios.PurchaseScenario ->
                    sPayDataContract.purchaseRequestParams?.let {
                        orderScreenInteractor.getOrderScreenData(
                            requestParams = it,
                            coroutineDispatchers = Dispatchers.IO
                        )
                    } ?: run {
                        sPayStorage.state = sPayStorage.state.copy(
                            state = PayFlowState.SessionStatusResult(StateMarker.StateMarkerA.INSTANCE)
                        )
                    }

                else -> {}
            }
        }
    }
}
