// Stand-in for the SberPay SDK's app.payment.SessionIdCoroutine (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.SessionIdResponseBody

/** The session the flow holds (GetSessionIdUseCase's invoke), as the fake bank reads it. */
suspend fun GetSessionIdUseCase.getSessionId(dispatcher: CoroutineDispatcher): SessionIdResponseBody? = invoke(dispatcher)
