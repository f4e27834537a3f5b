/*
 * Effect handler that casts its input to CreateOtpSdkUseCaseParams and runs a
 * CreateOtpSdkContinuation, which is given this handler, the params and the dispatcher, inside
 * withContext.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionFlowHandler extends BaseEffectHandler {

    public final SPayRepository sPayRepository;

    public final ActionDispatcher sPaySdkReducer;

    public SessionFlowHandler(SPayRepository sPayRepository, ActionDispatcher actionDispatcher) {
        super();
        this.sPayRepository = sPayRepository;
        this.sPaySdkReducer = actionDispatcher;
    }

    @Override
    public Object invoke(Object obj, kotlinx.coroutines.CoroutineDispatcher context, Continuation continuation) {
        CreateOtpSdkUseCaseParams createOtpSdkUseCaseParams = (CreateOtpSdkUseCaseParams) obj;
        Object result = kotlinx.coroutines.BuildersKt.withContext(context.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new CreateOtpSdkContinuation(this, createOtpSdkUseCaseParams, context, null), continuation);
        // withContext adds a fresh SupervisorJob; the block's own result is dropped, and the
        // method returns the suspension marker while suspended and Unit once done.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
