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
    public final Object execute(Object useCaseParams, yl.b0_2 scope, Continuation continuation) {
        GetAuthWithOrderIdParams authWithOrderIdInteractorRequestParams = (GetAuthWithOrderIdParams) useCaseParams;
        this.reducer.dispatch(new PaymentEvent.ShowLoadingScreenEvent(new g9.d_2(0)));
        Object result = yl.f_2.e(scope, new ExecuteRequestBlock(this, authWithOrderIdInteractorRequestParams, scope, null), continuation);
        return result == yi.b_2.c() ? result : Unit.INSTANCE;
    }
}
