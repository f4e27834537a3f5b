/*
 * Effect handler that turns a request to get auth by order id into a loading-screen event,
 * followed by a repository call on the given dispatcher.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SdkRepositoryAction extends BaseEffectHandler {
    public final ActionDispatcher reducer;
    public final SPayRepository repository;

    public SdkRepositoryAction(SPayRepository sPayRepository, ActionDispatcher sPaySdkReducer) {
        super();
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        this.repository = sPayRepository;
        this.reducer = sPaySdkReducer;
    }

    @Override
    public final Object execute(Object useCaseParams, kotlinx.coroutines.CoroutineDispatcher scope, Continuation continuation) {
        GetAuthWithOrderIdParams authWithOrderIdInteractorRequestParams = (GetAuthWithOrderIdParams) useCaseParams;
        // Loading is dispatched before the context switch, so it is shown whatever the request
        // later does.
        this.reducer.dispatch(new PaymentEvent.ShowLoadingScreenEvent(new loading.PaymentLoading(0)));
        Object result = kotlinx.coroutines.BuildersKt.withContext(scope, new ExecuteRequestBlock(this, authWithOrderIdInteractorRequestParams, scope, null), continuation);
        // withContext may return the suspension marker. That marker is passed up so the caller
        // suspends, and any other result becomes Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
