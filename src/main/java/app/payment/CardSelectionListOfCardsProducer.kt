/*
 * Returns the card list when the outcome state is the card-selection screen; any other state
 * yields null.
 */
package app.payment

class CardSelectionListOfCardsProducer {

    operator fun invoke(outcome: ScreenOutcome) =
        (outcome.state as? PayFlowState.OrderScreenSelectCard)?.listOfCards
}
