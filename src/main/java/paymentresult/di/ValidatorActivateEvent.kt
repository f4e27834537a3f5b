package paymentresult.di

/** The two ways offered to activate a ticket at a validator. */
sealed interface ValidatorActivateEvent {
    object QrActivate : ValidatorActivateEvent
    object BraroVia : ValidatorActivateEvent
}
