package app.payment

import logging.Logger

class CardsResponseHandler(private val handler: GetFullEmissionUseCase,private val request: CardSelectionData) {
    suspend fun handle(result: PayFlowState) {

        Logger.log(result.toString())
        // Only a list-of-cards result opens the selection screen. Any other state is logged and
        // resets the payment state.
        if (result is PayFlowState.ListOfCardsResult) {
            handler.sPaySdkReducer.dispatch(PaymentEvent.ShowSelectCardScreenEvent(request.mode, result.listOfCardsResponseBody))
        } else {
            Logger.log("Unpredictable case").also {
                handler.sPaySdkReducer.dispatch(PaymentEvent.ResetStateEvent)
            }
        }
    }

}
