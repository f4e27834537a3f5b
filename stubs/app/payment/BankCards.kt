// Stand-in for the SberPay SDK's app.payment.BankCards (not served): the SDK's copied internals need it to compile.
package app.payment

/**
 * A BankCard by the names CardsListBuilder gives its parts (BankCard is a Java class, which takes
 * no named arguments): the card's payment id, background colour and status image, its number's
 * format (and plural, for a compound wallet), the number, the count of additional cards, the
 * payment system and the logo's URL.
 */
fun bankCard(
    id: Int,
    backgroundColor: Int,
    statusImage: Int,
    textFormatResId: Int,
    textFormatResIdPlural: Int?,
    description: String,
    countCard: Int?,
    paymentSystem: String,
    cardLogoUrl: String?,
): BankCard = BankCard(
    id, backgroundColor, statusImage, textFormatResId, textFormatResIdPlural, description, countCard, paymentSystem, cardLogoUrl
)
