/*
 * Holds the load state of a final status screen and turns screen lifecycle events into status
 * metrics. Content events write the state into a ConsumableValue flow unless the current value is
 * marked consumed. processingText maps that flow to a localized loading string only while the
 * state is PROCESSING. Idle sends the metric that matches the stored state, Finished sends the
 * disappeared metric, and both the pay and understood actions dispatch a close-flow event.
 */
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import spay.sdk.SPaySdkApp

open class FinalFragmentViewModel(
    dynatraceUtil: SdkConfig,
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher
) : BaseViewModel(dynatraceUtil, sPayDataContract, sPaySdkReducer) {

    enum class LoadState {
        SUCCESS, FAILURE, PROCESSING;

        /** The names FinalFragment reads them by. */
        companion object {
            val Success = SUCCESS
            val Failure = FAILURE
            val Processing = PROCESSING
        }
    }

    /**
     * Starts with a null value, so an Idle event that arrives before any Content event sends no
     * metric.
     */
    private val stateFlow = MutableStateFlow(ConsumableValue<LoadState>(null))

    /**
     * Localized loading text while the state is PROCESSING, otherwise null
     */
    internal val processingText: StateFlow<String?> = stateFlow
        .mapLatest(::pickPayLoading)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun onEvent(event: UiState) {
        when(event) {
            UiState.Idle.instance -> {
                stateFlow.value.value?.let { state ->
                    val label = when (state) {
                        LoadState.SUCCESS -> MetricLabel.LC_STATUS_SUCCESS_VIEW_APPEARED
                        LoadState.FAILURE -> MetricLabel.LC_STATUS_ERROR_VIEW_APPEARED
                        LoadState.PROCESSING -> MetricLabel.LC_STATUS_IN_PROGRESS_VIEW_APPEARED

                    }
                    sendAction(label, Screen.STATUS_VIEW, MetricChannel.LC)
                }
            }
            UiState.Finished.instance -> {
                sendAction(MetricLabel.LC_STATUS_VIEW_DISAPPEARED, Screen.STATUS_VIEW, MetricChannel.LC)
            }
            is UiState.Content -> {
                // Once the held value is marked consumed, later Content events leave it unchanged;
                // otherwise a fresh ConsumableValue replaces it.
                if (!stateFlow.value.consumed) {
                    stateFlow.value = ConsumableValue(event.state)
                }
            }
        }
    }

    /**
     *  Read-only view of the current load state
     */
    fun getStateFlow(): StateFlow<ConsumableValue<LoadState>> = stateFlow.asStateFlow()

    /**
     * Returns null when no localization is configured, and for any state other than PROCESSING.
     */
    private fun pickPayLoading(value: ConsumableValue<LoadState>) = if (value.value == LoadState.PROCESSING) {
        SPaySdkApp.instance.config?.localization?.payLoading
    } else null

    /** "Understood" on the processing screen, the pay button of a final screen: the flow closes. */
    fun onUnderstood() = reducer.dispatch(PaymentEvent.CloseFlowEvent.instance)

    fun onPayClicked() = onUnderstood()
}
