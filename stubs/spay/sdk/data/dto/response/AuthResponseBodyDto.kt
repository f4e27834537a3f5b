// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.AuthResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.AuthResponseBody
import spay.sdk.domain.model.response.UserInfo

/** JSON body of the gateway answer that becomes AuthResponseBody. */
data class AuthResponseBodyDto(
    val sessionId: String? = null,
    val userInfo: UserInfo? = null,
) : DataDtoInterface<AuthResponseBody> {
    override fun toModel() = AuthResponseBody(sessionId, userInfo ?: UserInfo())
}
