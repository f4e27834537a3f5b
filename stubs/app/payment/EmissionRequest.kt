// Stand-in for the SberPay SDK's app.payment.EmissionRequest (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody

/**
 * GetFullEmissionUseCase's request: the full card list by the merchant's order id or by the
 * purchase (exactly one body set), and the card selection the list opens.
 */
class EmissionRequest(
    val authorization: String,
    val orderIdRequestBody: ListOfCardsWithOrderIdRequestBody?,
    val purchaseRequestBody: ListOfCardsWithPurchaseRequestBody?,
    val cardSelectionData: CardSelectionData,
)
