package app.payment

/** How the card block shows: the chosen card alone or the list to choose from. */
enum class CardMode { SELECTED_CARD, CARD_LIST }
