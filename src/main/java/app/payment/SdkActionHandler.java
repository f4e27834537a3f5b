/*
 * An effect handler that runs token-by-order-id requests. handle casts its input to those request
 * params and runs HandleRequestBlock inside withContext on the given dispatcher plus a new
 * SupervisorJob. The block receives this handler, so it can reach the repository and the reducer
 * held here.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

public final class SdkActionHandler extends BaseEffectHandler {

    public final SPayRepository repository;
    public final ActionDispatcher reducer;

    public SdkActionHandler(SPayRepository sPayRepository, ActionDispatcher sPaySdkReducer) {
        super();

        this.repository = sPayRepository;
        this.reducer = sPaySdkReducer;
    }

    @Override
    public final Object handle(Object input, kotlinx.coroutines.CoroutineDispatcher context, Continuation continuation) {
        // The cast throws ClassCastException if the input is of any other type.
        GetPaymentTokenWithOrderIdUseCaseRequestParams params = (GetPaymentTokenWithOrderIdUseCaseRequestParams) input;

        // Adding a SupervisorJob means that one failing child coroutine in the block does not
        // cancel the others.
        Object result = BuildersKt.withContext(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new HandleRequestBlock(this, params, context, null), continuation);
        // Pass suspension through, otherwise the call completed with no value.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

}
