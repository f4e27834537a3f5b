// Stand-in for the SberPay SDK's app.payment.SPayOtpFlows (not served): the SDK's copied internals need it to compile.
package app.payment

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import spay.sdk.R

/**
 * The loading screen's flows (SPayOtpViewModel): what the SDK loads now, read from the flow's
 * Loading states, and the text shown for it.
 */
object SPayOtpFlows {

    @JvmStatic
    fun loadingState(outcomes: StateFlow<ScreenOutcome>, scope: CoroutineScope): StateFlow<LoadingStatus> =
        outcomes.map { it.state }
            .filterIsInstance<PayFlowState.Loading>()
            .mapLatest { loadingStatusCoroutine(it) }
            .stateIn(scope, SharingStarted.WhileSubscribed(), LoadingStatus.SESSION)

    @JvmStatic
    fun loadingText(state: StateFlow<LoadingStatus>, scope: CoroutineScope): StateFlow<UiText> =
        state.mapLatest { textOf(it) }
            .stateIn(scope, SharingStarted.WhileSubscribed(), textOf(state.value))

    /** The OTP error's text of the flow's state (attempts exhausted), else null. */
    @JvmStatic
    fun otpErrorText(outcomes: StateFlow<ScreenOutcome>, scope: CoroutineScope): StateFlow<UiText?> =
        outcomes.map { OtpErrorMessageProducer().invoke(it) }
            .stateIn(scope, SharingStarted.WhileSubscribed(), null)

    private fun textOf(status: LoadingStatus): UiText = UiText.ResourceText(
        when (status) {
            LoadingStatus.SESSION -> R.string.spay_loading_session
            LoadingStatus.CARDS -> R.string.spay_loading_cards
            LoadingStatus.PAYMENT -> R.string.spay_loading_payment
        }, emptyList<Any>()
    )
}

/** A StateFlow collected as a plain Flow (LoadingFragment's errorState). */
internal fun <T> StateFlow<T>.asFlow(): Flow<T> = this

/** TextResolverKt.resolveText as the screens call it. */
internal fun UiText.resolveText(context: Context): String = TextResolverKt.resolveText(this, context)
