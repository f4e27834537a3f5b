// Stand-in for the SberPay SDK's app.payment.OtpFlowJob (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.Dispatchers

/**
 * StartOtpFlowAction's coroutine: the OTP request of the flow (SessionFlowHandler: the loading
 * screen, the gateway's create-OTP call, its outcome to the reducer), run on the IO dispatcher.
 */
internal class OtpFlowJob(
    private val viewModel: CardScreen,
    private val params: CreateOtpSdkUseCaseParams,
) : EffectBlock() {
    constructor(viewModel: CardScreen, params: CreateOtpSdkUseCaseParams, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, params)

    override suspend fun invoke() {
        viewModel.sessionFlowHandler.invoke(params, Dispatchers.IO)
    }
}
