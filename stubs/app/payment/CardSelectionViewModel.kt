// Stand-in for the SberPay SDK's app.payment.CardSelectionViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import spay.sdk.R
import spay.sdk.domain.model.response.ListOfCardsResponseBody

/**
 * The card selection screen: the client (from the flow's user info) and the cards of the
 * OrderScreenSelectCard state; a tapped card becomes the selected card and the order screen comes
 * back in the mode it was left in.
 */
class CardSelectionViewModel(
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher,
    private val sPayStorage: ScreenContract,
    dynatraceUtil: SdkConfig,
) : BaseViewModel(dynatraceUtil, sPayDataContract, sPaySdkReducer) {

    /** The cards shown and the position of the selected one. */
    data class State(val cards: List<BankCard>, val position: Int)

    private val clientData = MutableStateFlow<ClientData?>(null)
    val clientDataFlow: StateFlow<ClientData?> = clientData.asStateFlow()

    private val cards = MutableStateFlow(State(emptyList(), 0))

    /** A card list built by CardsListBuilder: the selected card's position and the cards. */
    data class CardsListResult(val position: Int, val cards: List<BankCard>)

    private val cardsResponse = MutableStateFlow<ListOfCardsResponseBody?>(null)

    /** The card list answer the screen shows (the OrderScreenSelectCard state's, else the store's). */
    val cardsState: StateFlow<ListOfCardsResponseBody?> = cardsResponse.asStateFlow()
    val cardsFlow: StateFlow<State> = cards.asStateFlow()

    fun onEvent(event: CardSelectionEvent) {
        when (event) {
            is CardSelectionEvent.LoadCardsEvent -> load()
            is CardSelectionEvent.ScreenStopEvent ->
                sendAction(MetricEvent.LC_PAY_VIEW_DISAPPEARED, Screen.LIST_CARD_VIEW, MetricChannel.LC)
            is CardSelectionEvent.CardSelectedEvent -> select(event.card)
        }
    }

    private fun load() {
        sendAction(MetricEvent.LC_PAY_VIEW_APPEARED, Screen.LIST_CARD_VIEW, MetricChannel.LC)
        val user = payData.userInfoFlow?.value
        clientData.value = ClientData(
            UiText.PlainText(listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")), 0, null
        )
        val list = cardsOf(sPayStorage.state)
        val selected = sPayStorage.state.selectedCardNumber
        cards.value = State(list, list.indexOfFirst { it.number == selected }.coerceAtLeast(0))
    }

    private fun cardsOf(outcome: ScreenOutcome): List<BankCard> {
        val body: ListOfCardsResponseBody? = CardSelectionListOfCardsProducer().invoke(outcome)
            ?: payData.cardsResponse?.data
        cardsResponse.value = body
        return body?.paymentToolInfo.orEmpty().map {
            BankCard(
                it.paymentId, R.color.spay_card_selection_background, 0, R.string.spay_card_number_short,
                null, it.cardNumber.orEmpty(), it.countAdditionalCards, it.paymentSystemType.orEmpty(), it.cardLogoUrl
            )
        }
    }

    private fun select(card: BankCard) {
        sendAction(MetricEvent.TOUCH_CARD, Screen.LIST_CARD_VIEW, MetricChannel.TOUCH)
        val outcome = sPayStorage.state
        val mode = (outcome.state as? PayFlowState.OrderScreenSelectCard)?.mode ?: ScreenMode.Order
        sPayStorage.setState(ScreenOutcome(outcome.state, card.number, outcome.currentScreenType))
        reducer.dispatch(PaymentEvent.ShowOrderScreenEvent(mode))
    }
}
