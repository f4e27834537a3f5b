/*
 * Turns a list-of-cards response into the card rows of the selection screen and packs them, with
 * the chosen index, into a CardsListResult. Each payment tool becomes one BankCard. Its colour and
 * status icon show whether it sits at the selected position in the view model's current card
 * state, and its text resources depend on whether it has additional cards. A null response or a
 * null tool list gives an empty list.
 */
package app.payment

import app.payment.bankCard as BankCard
import spay.sdk.R
import spay.sdk.domain.model.response.ListOfCardsResponseBody

class CardsListBuilder(
    private val body: ListOfCardsResponseBody?,
    private val selectedIndex: Int?,
    private val viewModel: CardSelectionViewModel
) {

    fun build(): CardSelectionViewModel.CardsListResult {

        val paymentToolInfo = body?.paymentToolInfo
        val cardInfoList = if (body != null && paymentToolInfo != null) {
            paymentToolInfo.map { cardInfo ->
                val countCard = cardInfo.countAdditionalCards
                // The position is looked up in the view model's cardsState list, not in the
                // response, and a null selectedIndex counts as 0. For example, with selectedIndex
                // null, the first card in that list gets the selected colour. If the state or its
                // list is null, indexOf yields null, so no card matches. Equal entries share the
                // index of the first match.
                val cardBackgroundColor = if (
                    viewModel.cardsState.value?.paymentToolInfo?.indexOf(cardInfo) ==
                    selectedIndex ?: 0
                )
                    R.color.spay_card_selected_background_12
                else
                    R.color.spay_card_selection_background

                val cardSelectionStatusImage = if (
                    viewModel.cardsState.value?.paymentToolInfo?.indexOf(cardInfo) ==
                    selectedIndex ?: 0
                ) {
                    R.drawable.spay_ic_selected
                } else {
                    R.drawable.spay_ic_unselected
                }
                // Cards with additional cards use the compound wallet pattern with a plural and
                // carry the count. The rest use the plain number pattern, with a null plural and a
                // null count.
                if (cardInfo.countAdditionalCards.greaterThan(0)) {
                    BankCard(
                        id = cardInfo.paymentId,
                        backgroundColor = cardBackgroundColor,
                        statusImage = cardSelectionStatusImage,
                        textFormatResId = R.string.spay_card_compound_wallet_number_pattern,
                        textFormatResIdPlural = R.plurals.spay_order_compound_wallet_f,
                        description = cardInfo.cardNumber ?: "",
                        countCard = countCard,
                        paymentSystem = cardInfo.paymentSystemType ?: "",
                        cardLogoUrl = cardInfo.cardLogoUrl
                    )
                } else {
                    BankCard(
                        id = cardInfo.paymentId,
                        backgroundColor = cardBackgroundColor,
                        statusImage = cardSelectionStatusImage,
                        textFormatResId = R.string.spay_card_number_pattern,
                        textFormatResIdPlural = null,
                        description = cardInfo.cardNumber ?: "",
                        countCard = null,
                        paymentSystem = cardInfo.paymentSystemType ?: "",
                        cardLogoUrl = cardInfo.cardLogoUrl
                    )
                }
            }
        } else {
            listOf()
        }
        // A null selectedIndex is reported as 0, which matches the highlight rule above.
        return CardSelectionViewModel.CardsListResult(
            selectedIndex ?: 0,
            cardInfoList,
        )
    }

}
