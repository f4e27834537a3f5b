/*
 * Returns the session id body already held by the SDK store, or null when the stored response is
 * not a success.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import spay.sdk.domain.model.response.ContentResponse;
import spay.sdk.domain.model.response.SessionIdResponseBody;

public final class GetSessionIdUseCase extends ValueHolder<SessionIdResponseBody> {
    public final SdkStore sPayDataContract;

    public GetSessionIdUseCase(SdkStore sPayDataContract) {
        Intrinsics.checkNotNullParameter(sPayDataContract, "sPayDataContract");
        this.sPayDataContract = sPayDataContract;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineDispatcher input, Continuation<? super SessionIdResponseBody> continuation) {
        // The method reads the stored response synchronously and never suspends; neither the
        // dispatcher nor the continuation is used.
        ContentResponse contentResponse = this.sPayDataContract.getSessionIdResponse();
        // Any other response kind, including a null response, fails the instanceof test and leads
        // to a null result.
        ContentResponse.Success success = contentResponse instanceof ContentResponse.Success ? (ContentResponse.Success) contentResponse : null;
        if (success != null) {
            return (SessionIdResponseBody) success.getData();
        }
        return null;
    }
}
