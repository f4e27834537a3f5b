// Stand-in for the SberPay SDK's app.payment.FakeBankViewModel (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.FakeBankAuthData

/** The fake bank screen's view model under the name its sign-in coroutine uses. */
typealias FakeBankAuthFragmentViewModel = FakeBankViewModel

/**
 * The fake bank (test stages): the sign-in data it hands back to RedirectActivity, once the
 * session's answer is known (fakeBankAuthSendCoroutine fills authData).
 */
class FakeBankViewModel(
    metricUtil: Navigator,
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher,
    val sessionIdUseCase: GetSessionIdUseCase,
) : BaseViewModel(metricUtil, sPayDataContract, sPaySdkReducer) {

    /** As TransactionFactory builds it. */
    constructor(
        dynatraceUtil: SdkConfig, sPayDataContract: SdkStore, sessionIdUseCase: GetSessionIdUseCase,
        sPaySdkReducer: ActionDispatcher
    ) : this(dynatraceUtil, sPayDataContract, sPaySdkReducer, sessionIdUseCase)

    val authData = MutableStateFlow<FakeBankAuthData?>(null)

    val fakeBankAuthData: StateFlow<FakeBankAuthData?> get() = authData
}
