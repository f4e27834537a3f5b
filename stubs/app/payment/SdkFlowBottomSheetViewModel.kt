// Stand-in for the SberPay SDK's app.payment.SdkFlowBottomSheetViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The view model of the flow's host sheet: which screen the sheet shows for the flow's state
 * (sPayStorage's outcome), and the flow closed when the sheet goes away.
 */
class SdkFlowBottomSheetViewModel(
    private val sPayStorage: ScreenContract,
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher,
    metricUtil: Navigator,
) : BaseViewModel(metricUtil, sPayDataContract, sPaySdkReducer) {

    /** As SdkComponentFactory builds it; the sheet itself uses the first four. */
    constructor(
        sPayStorage: ScreenContract, sPayDataContract: SdkStore, sPaySdkReducer: ActionDispatcher,
        metricUtil: Navigator, logoutHandler: Any?, authHandler: Any?, getFullEmissionUseCase: Any?,
        settingsStore: Any?, analyticsTracker: Any?, sessionFlowHandler: Any?, paymentCache: Any?,
        contextHolder: Any?, receiptBuilder: Any?
    ) : this(sPayStorage, sPayDataContract, sPaySdkReducer, metricUtil)

    /** The screen for each state of the flow; null while the flow has ended. */
    val screen: Flow<Class<out Fragment>?> =
        sPayStorage.observeState().map { screenFor(it.state) }.distinctUntilChanged()

    /** The state the flow is in now. */
    val state: PayFlowState get() = sPayStorage.state.state

    /** The sheet went away (closed by a screen or swiped down): the flow ends. */
    fun onSheetDismissed() = reducer.dispatch(PaymentEvent.CloseFlowEvent.instance)

    companion object {
        /** Which screen shows a state of the flow: a result, an error or the loading screen. */
        @JvmStatic
        fun screenFor(state: PayFlowState): Class<out Fragment>? = when (state) {
            is PayFlowState.Finished, is PayFlowState.Closed, is PayFlowState.Cancelled,
            is PayFlowState.Dismissed -> null
            is PayFlowState.PayWithoutBnpl -> RetryWithoutBnplFragment::class.java
            is PayFlowState.OrderScreenSelectCard -> CardSelectionFragment::class.java
            is PayFlowState.OrderScreenData -> OrderFragment::class.java
            is PayFlowState.BnplResult -> BnplOrderFragment::class.java
            is PayFlowState.OneTimePassword -> PaymentFragment::class.java
            is PayFlowState.NoInternetConnectionError -> NoInternetFragment::class.java
            is PayFlowState.PayTokenResult -> ProcessingPaymentFragment::class.java
            is PayFlowState.ShowPayResultError, is PayFlowState.ExceptionError,
            is PayFlowState.TimeoutError, is PayFlowState.DeviceFailedCheck,
            is PayFlowState.ShowCreateOtpSdkResultError,
            is PayFlowState.ShowConfirmOtpCodeResultError -> PaymentFailureFragment::class.java
            else -> LoadingFragment::class.java
        }
    }
}
