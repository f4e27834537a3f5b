/*
 * Loads the card list for an emission request from either the order-id body or the purchase body,
 * and resets the state when both or neither are set. The chosen use case returns a flow of card
 * states, which is combined with a flow built by EmissionFlowProducer. Only the card state is
 * kept, so the second flow's values are dropped. Upstream work runs on the passed dispatcher, and
 * each card state goes to CardsResponseHandler until the combined flow completes.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher as b0
import kotlinx.coroutines.Dispatchers as u0
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import logging.Logger

internal class GetFullEmissionUseCase(
    private val getListOfCardsWithOrderIdUseCase: GetListOfCardsWithOrderIdUseCase,
    private val getListOfCardsWithPurchaseUseCase: PaymentUseCase,
    internal val sPaySdkReducer: ActionDispatcher,
    private val sPayDataContract: SdkStore,
    private val sdkAuthDataService: SdkAuthDataService
) : BaseEffectHandler<EmissionRequest>() {

    override suspend fun invoke(requestParams: EmissionRequest, coroutineDispatchers: b0) {
        // The loading screen is shown only when the store holds exactly one payment tool; a null
        // list or two tools skips it.
        val tools = sPayDataContract.getPaymentTools()
        if (tools != null && tools.size == 1) {
            sPaySdkReducer.dispatch(PaymentEvent.ShowLoadingScreenEvent(LoadingState.Text(0)))
        }

        when {
            // оба content
            requestParams.orderIdRequestBody != null &&
                    requestParams.purchaseRequestBody != null -> {
                Logger.instance.log("Passed both purchase and orderId")
                sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent.instance)
            }
            // This branch is checked after the both-set case, so it runs only when the order-id
            // body is present alone.
            requestParams.orderIdRequestBody != null -> {
                u0.IO
                val listOfCardsFlow = getListOfCardsWithOrderIdUseCase.execute(
                    GetListOfCardsWithOrderIdParams(
                        requestParams.authorization,
                        requestParams.orderIdRequestBody
                    )
                )
                // combine first emits once both flows have produced a value, then again on each
                // new value from either. An emission from the producer flow therefore re-sends the
                // latest card state to the handler.
                combine(
                                listOfCardsFlow,
                                flow(EmissionFlowProducer(requestParams, this)),
                            ) { cardsState, _ -> cardsState }
                            .flowOn(coroutineDispatchers)
                    .onEach(
                        CardsResponseHandler(
                            this,
                            requestParams.cardSelectionData,
                        )
                    )
                    .collect()
            }
            requestParams.purchaseRequestBody != null -> {
                val purchaseRequestBody = requestParams.purchaseRequestBody
                u0.IO
                val listOfCardsFlow = getListOfCardsWithPurchaseUseCase.execute(
                    GetListOfCardsWithPurchaseParams(
                        requestParams.authorization,
                        purchaseRequestBody,
                    )
                )
                combine(
                                listOfCardsFlow,
                                flow(EmissionFlowProducer(requestParams, this)),
                            ) { cardsState, _ -> cardsState }
                            .flowOn(coroutineDispatchers)
                    .onEach(
                        CardsResponseHandler(
                            this,
                            requestParams.cardSelectionData,
                        )
                    )
                    .collect()
            }
            else -> {
                // This branch is reached only when neither body is set; it is logged and reset
                // like the both-set case.
                Logger.instance.log("Unpredictable case")
                sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent.instance)
            }
        }
    }
}
