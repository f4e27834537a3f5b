// Stand-in for the SberPay SDK's app.payment.CardSelectionEvent (not served): the SDK's copied internals need it to compile.
package app.payment

/** What the card selection screen tells its view model. */
sealed class CardSelectionEvent {
    object LoadCardsEvent : CardSelectionEvent()
    object ScreenStopEvent : CardSelectionEvent()
    data class CardSelectedEvent(val card: BankCard) : CardSelectionEvent()
}
