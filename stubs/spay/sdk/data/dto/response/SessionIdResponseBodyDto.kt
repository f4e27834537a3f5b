// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.SessionIdResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SessionIdResponseBody

/** JSON body of the gateway answer that becomes SessionIdResponseBody. */
data class SessionIdResponseBodyDto(
    val sessionId: String? = null,
    val isBnplEnabled: Boolean? = null,
) : DataDtoInterface<SessionIdResponseBody> {
    override fun toModel() = SessionIdResponseBody(sessionId, isBnplEnabled)
}
