package app.payment

import kotlinx.coroutines.Dispatchers
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.response.SessionIdResponseBody

suspend fun fakeBankAuthSendCoroutine(fakeBankAuthFragmentViewModel: FakeBankAuthFragmentViewModel){

        val sessionId = fakeBankAuthFragmentViewModel.sessionIdUseCase.getSessionId(Dispatchers.IO)
        // A null response leaves state and nonce null in the auth data.
        val sessionIdResponse = sessionId as SessionIdResponseBody?
        fakeBankAuthFragmentViewModel.authData.value = FakeBankAuthData(
            true,
            sessionIdResponse?.state,
            sessionIdResponse?.nonce,
            "00000000-0000-0000-0000-000000000000",
        )

}
