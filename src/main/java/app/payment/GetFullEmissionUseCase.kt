package app.payment

import bm.e
import logging.Logger
import yl.b0
import yl.u0

/**
 * Requests the card list by orderId or by purchase and passes the result to CardsResponseHandler
 * with the card selection data.
 */
internal class GetFullEmissionUseCase(
    private val getListOfCardsWithOrderIdUseCase: GetListOfCardsWithOrderIdUseCase,
    private val getListOfCardsWithPurchaseUseCase: PaymentUseCase,
    private val sPaySdkReducer: ActionDispatcher,
    private val sPayDataContract: SdkStore,
    private val sdkAuthDataService: SdkAuthDataService
) : BaseEffectHandler<EmissionRequest>() {

    override suspend fun invoke(requestParams: EmissionRequest, coroutineDispatchers: b0) {
        val tools = sPayDataContract.getPaymentTools()
        // The loading screen is shown only when exactly one payment tool is stored; null or any
        // other count skips it.
        if (tools != null && tools.size == 1) {
            sPaySdkReducer.dispatch(PaymentEvent.ShowLoadingScreenEvent(LoadingState.Text(0)))
        }

        when {
            // оба content
            requestParams.orderIdRequestBody != null &&
                    requestParams.purchaseRequestBody != null -> {
                // Both bodies set is rejected: the state is reset and no request is made.
                Logger.instance.log("Passed both purchase and orderId")
                sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent)
            }
            // Reached only with the purchase body null, because the branch above takes the
            // both-set case.
            requestParams.orderIdRequestBody != null -> {
                u0.b()
                val listOfCardsFlow = getListOfCardsWithOrderIdUseCase.execute(
                    GetListOfCardsWithOrderIdParams(
                        requestParams.authorization,
                        requestParams.orderIdRequestBody
                    )
                )
                // The combining lambda keeps only the cards value and discards the value from the
                // EmissionFlowProducer source.
                e.d(
                    e.t(
                        e.q(
                            e.w(
                                listOfCardsFlow,
                                e.n(EmissionFlowProducer(requestParams, this)),
                            ) { cardsState, _ -> cardsState },
                            coroutineDispatchers,
                        ),
                        CardsResponseHandler(
                            this,
                            requestParams.cardSelectionData,
                        )
                    )
                )
            }
            requestParams.purchaseRequestBody != null -> {
                val purchaseRequestBody = requestParams.purchaseRequestBody
                u0.b()
                val listOfCardsFlow = getListOfCardsWithPurchaseUseCase.execute(
                    GetListOfCardsWithPurchaseParams(
                        requestParams.authorization,
                        purchaseRequestBody,
                    )
                )
                // Same pipeline as the orderId branch; only the source flow differs.
                e.d(
                    e.t(
                        e.q(
                            e.w(
                                listOfCardsFlow,
                                e.n(EmissionFlowProducer(requestParams, this)),
                            ) { cardsState, _ -> cardsState },
                            coroutineDispatchers,
                        ),
                        CardsResponseHandler(
                            this,
                            requestParams.cardSelectionData,
                        )
                    )
                )
            }
            else -> {
                // Reached only when both bodies are null; the state is reset without a request.
                Logger.instance.log("Unpredictable case")
                sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent)
            }
        }
    }
}
