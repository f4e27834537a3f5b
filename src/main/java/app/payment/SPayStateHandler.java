/*
 * Effect handler that casts each incoming action to SdkAction and runs a SessionIdWithOrderIdFlow
 * block for it on the given dispatcher, passing the block this handler together with the action
 * and the dispatcher.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SPayStateHandler extends BaseEffectHandler {

    public final SPayRepository sPayRepository;
    public final ActionDispatcher sPaySdkReducer;
    public final FeatureHandlers featuresHandler;
    public final CookieHandler cookieHandler;

    public SPayStateHandler(
            SPayRepository sPayRepository,
            ActionDispatcher sPaySdkReducer,
            FeatureHandlers featuresHandler,
            CookieHandler setCookieHandler) {
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
        Intrinsics.checkNotNullParameter(setCookieHandler, "setCookieHandler");
        this.sPayRepository = sPayRepository;
        this.sPaySdkReducer = sPaySdkReducer;
        this.featuresHandler = featuresHandler;
        this.cookieHandler = setCookieHandler;
    }

    @Override
    public Object process(Object action, kotlinx.coroutines.CoroutineDispatcher purchaseInfo, Continuation continuation) {
        // Any action that is not an SdkAction throws ClassCastException here.
        SdkAction sdkAction = (SdkAction) action;
        // Adding a new SupervisorJob with no parent replaces the caller's Job in the context, so
        // the block runs under that job instead of as a child of the caller's, and a failing child
        // coroutine does not cancel its siblings.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(purchaseInfo.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)),
                new SessionIdWithOrderIdFlow(this, sdkAction, purchaseInfo, null),
                continuation);
        // If the call returns the COROUTINE_SUSPENDED value, it is passed up unchanged. Any other result is
        // replaced by Unit.INSTANCE.
        return withContext == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withContext : Unit.INSTANCE;
    }
}
