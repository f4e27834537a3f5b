package app.payment

import logging.Logger

internal class CardsResponseHandler(private val handler: GetFullEmissionUseCase,private val request: CardSelectionData) : suspend (PayFlowState) -> Unit {
    override suspend fun invoke(result: PayFlowState) = handle(result)

    suspend fun handle(result: PayFlowState) {

        Logger.log(result.toString())
        // Only a list-of-cards result opens the selection screen. Any other state is logged and
        // resets the payment state.
        // (Over the order screen, whose mode the reducer keeps: the request's CardMode is no screen mode.)
        if (result is PayFlowState.ListOfCardsResult) {
            handler.sPaySdkReducer.dispatch(PaymentEvent.ShowSelectCardScreenEvent(ScreenMode.Order, result.listOfCardsResponseBody))
        } else {
            Logger.log("Unpredictable case").also {
                handler.sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent.instance)
            }
        }
    }

}
