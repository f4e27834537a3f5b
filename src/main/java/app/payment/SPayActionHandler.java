/*
 * Coroutine effect handler for the session-id-with-purchase step. It keeps five required
 * collaborators and runs SessionIdWithPurchaseContinuation, given this handler and the cast
 * parameters, on the supplied dispatcher.
 */
package app.payment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SPayActionHandler extends BaseEffectHandler {
    public final AuthHandler authHandler;
    public final FeatureHandlers featuresHandler;
    public final Navigator metricUtil;
    public final SPayRepository sPayRepository;
    public final ActionDispatcher sPaySdkReducer;

    public SPayActionHandler(SPayRepository sPayRepository, ActionDispatcher sPaySdkReducer, FeatureHandlers featuresHandler, AuthHandler authHandler, Navigator metricUtil) {
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        Intrinsics.checkNotNullParameter(featuresHandler, "featuresHandler");
        Intrinsics.checkNotNullParameter(authHandler, "authHandler");
        Intrinsics.checkNotNullParameter(metricUtil, "metricUtil");
        this.sPayRepository = sPayRepository;
        this.sPaySdkReducer = sPaySdkReducer;
        this.featuresHandler = featuresHandler;
        this.authHandler = authHandler;
        this.metricUtil = metricUtil;
    }

    // Runs the effect in the dispatcher's context combined with a new job.
    @Override
    public final Object handleEffect(Object obj, kotlinx.coroutines.CoroutineDispatcher dispatcher, Continuation continuation) {
        // obj must be a GetSessionIdWithPurchaseParams or the cast throws. SupervisorJob(null) is
        // a new parentless job, so the block runs under it rather than under the caller's job.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(dispatcher.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null)), new SessionIdWithPurchaseContinuation(this, (GetSessionIdWithPurchaseParams) obj, dispatcher, null), continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too; any completed
        // result is replaced by Unit.
        return withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? withContext : Unit.INSTANCE;
    }
}
