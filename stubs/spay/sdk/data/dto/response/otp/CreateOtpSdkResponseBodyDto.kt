// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.otp.CreateOtpSdkResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response.otp

import spay.sdk.data.dto.response.DataDtoInterface

import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody

/** JSON body of the gateway answer that becomes CreateOtpSdkResponseBody. */
data class CreateOtpSdkResponseBodyDto(
    val sessionId: String? = null,
    val otpSent: Boolean? = null,
) : DataDtoInterface<CreateOtpSdkResponseBody> {
    override fun toModel() = CreateOtpSdkResponseBody(sessionId, otpSent)
}
