// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.ListOfCardsResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.ListOfCardsResponseBody
import spay.sdk.domain.model.response.PaymentToolInfo
import spay.sdk.domain.model.response.UserInfo

/** JSON body of the gateway answer that becomes ListOfCardsResponseBody. */
data class ListOfCardsResponseBodyDto(
    val sessionId: String? = null,
    val userInfo: UserInfo? = null,
    val paymentToolInfo: List<PaymentToolInfo>? = null,
    val additionalCards: Boolean? = null,
    val orderInfo: ListOfCardsResponseBody.OrderInfo? = null,
) : DataDtoInterface<ListOfCardsResponseBody> {
    override fun toModel() = ListOfCardsResponseBody(sessionId, userInfo ?: UserInfo(), paymentToolInfo, additionalCards, orderInfo)
}
