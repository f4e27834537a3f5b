// Stand-in for the SberPay SDK's app.payment.ViewModelStateFlow (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The SDK storage's observed screen state, read as a flow of outcomes (LoadingStateMapper's source). */
class ViewModelStateFlow(private val source: StateFlow<ScreenOutcome>) : Flow<ScreenOutcome> by source
