// Stand-in for the SberPay SDK's app.payment.CardMode (not served): the SDK's copied internals need it to compile.
package app.payment

/** How the card block shows: the chosen card alone or the list to choose from. */
enum class CardMode { SELECTED_CARD, CARD_LIST }
