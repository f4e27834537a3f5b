/*
 * An effect handler for authorizing by purchase. It casts its input to GetAuthWithPurchaseParams,
 * dispatches a loading-screen event, then runs AuthWithPurchaseCoroutine on the given dispatcher
 * and suspends until it finishes.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class PaymentStateEffect extends BaseEffectHandler {
    public final SPayRepository repository;
    public final ActionDispatcher reducer;

    public PaymentStateEffect(SPayRepository sPayRepository, ActionDispatcher actionDispatcher) {
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(actionDispatcher, "sPaySdkReducer");
        this.repository = sPayRepository;
        this.reducer = actionDispatcher;
    }

    @Override
    public final Object execute(Object obj, CoroutineDispatcher dispatcher, Continuation continuation) {
        // An input of any other type throws a ClassCastException before anything is dispatched.
        GetAuthWithPurchaseParams getAuthWithPurchaseParams = (GetAuthWithPurchaseParams) obj;
        // Dispatched before switching dispatchers, so the loading screen is requested before any
        // work on the dispatcher starts.
        this.reducer.dispatch(new PaymentEvent.ShowLoadingScreenEvent(new loading.PaymentLoading(0)));
        Object objWithContext = BuildersKt.withContext(dispatcher, new AuthWithPurchaseCoroutine(this, getAuthWithPurchaseParams, dispatcher, null), continuation);
        // Passes the suspension marker through so the caller suspends. Once the coroutine
        // completes, its value is dropped and Unit is returned.
        return objWithContext == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objWithContext : Unit.INSTANCE;
    }
}
