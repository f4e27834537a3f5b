// Stand-in for the SberPay SDK's app.payment.ZipAndSubscribeWithBnplContinuation (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip

/**
 * The rest of OrderScreenInteractor.getOrderScreenData: the card list's answer zipped with the
 * BNPL plan's (asked for only when the params carry a plan body), on
 * [dispatcher]. The loading state shows while the cards load; the cards give the order screen
 * (the repository keeps both answers in the store, and the order screen offers the plan when
 * there is one), a failed card list gives its error state. A failed plan leaves the order screen
 * without BNPL.
 */
internal class ZipAndSubscribeWithBnplContinuation(
    private val requestParams: OrderScreenInteractorRequestParams,
    private val listOfCardsFlow: Flow<PayFlowState>,
    private val interactor: OrderScreenInteractor,
    private val dispatcher: CoroutineDispatcher,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val planBody = requestParams.paymentBnplPlanRequestBody
        @Suppress("UNCHECKED_CAST")
        val planFlow: Flow<PayFlowState?> =
            if (planBody != null)
                interactor.getPaymentPlanBnplUseCase.execute(SPayRequest(requestParams.authorization, planBody)) as Flow<PayFlowState>
            else flowOf(null)
        listOfCardsFlow
            .onEach { if (it is PayFlowState.Loading) set(it) }
            .filter { it !is PayFlowState.Loading }
            .zip(planFlow) { cards, _ ->
                if (cards is PayFlowState.ListOfCardsResult) PayFlowState.OrderScreenData(OrderScreenMode.WithoutBnpl, null) else cards
            }
            .flowOn(dispatcher)
            .collect { set(it) }
    }

    private fun set(state: PayFlowState) {
        interactor.sPayStorage.state = interactor.sPayStorage.state.copy(state = state)
    }
}
