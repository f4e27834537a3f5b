// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.SPaySdkConfigDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.SPaySdkConfig

/** JSON body of the remote config answer. */
data class SPaySdkConfigDto(
    val localization: SPaySdkConfig.Localization? = null,
    val images: SPaySdkConfig.Images? = null,
    val bnplEnabled: Boolean? = null,
    val otpLength: Int? = null,
) : DataDtoInterface<SPaySdkConfig> {
    override fun toModel() = SPaySdkConfig(localization, images, bnplEnabled, otpLength)
}
