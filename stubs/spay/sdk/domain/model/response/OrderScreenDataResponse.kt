// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.OrderScreenDataResponse (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** What the order screen shows: the cards, the BNPL plan and whether there is a card choice. */
data class OrderScreenDataResponse(
    val listOfCardsResponseBody: ListOfCardsResponseBody,
    val paymentPlanBnplResponseBody: PaymentPlanBnplResponseBody?,
    val moreThanOneCard: Boolean,
)
