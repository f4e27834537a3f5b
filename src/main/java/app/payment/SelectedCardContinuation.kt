/*
 * Resolves the selected card index: an explicit selection wins, otherwise the card whose number
 * matches the state's selected number is looked up.
 */
package app.payment

import spay.sdk.domain.model.response.ListOfCardsResponseBody

class SelectedCardContinuation {

    fun invoke(state: ScreenOutcome, selectedCard: Int?, listOfCards: ListOfCardsResponseBody?) : Int? {
        return if (selectedCard != null) selectedCard
               else listOfCards?.paymentToolInfo?.let {
                   // No match gives -1, which is mapped to null.
                   it.indexOfFirst{card -> card.cardNumber == state.selectedCardNumber }
                     .let { selected -> if (selected != -1) selected
                                        else null
                     }
               }

    }
}
