package app.payment;

public final class SdkRepositoryAction extends BaseEffectHandler {
    public final ActionDispatcher reducer;
    public final SPayRepository repository;

    public SdkRepositoryAction(SPayRepository sPayRepository, ActionDispatcher sPaySdkReducer) {
        super();
        fj.k_2.f(sPayRepository, "sPayRepository");
        fj.k_2.f(sPaySdkReducer, "sPaySdkReducer");
        this.repository = sPayRepository;
        this.reducer = sPaySdkReducer;
    }

    @Override
    public final Object execute(Object useCaseParams, yl.b0_2 scope, xi.d_2 continuation) {
        GetAuthWithOrderIdParams authWithOrderIdInteractorRequestParams = (GetAuthWithOrderIdParams) useCaseParams;
        this.reducer.dispatch(new PaymentEvent.ShowLoadingScreenEvent(new g9.d_2(0)));
        Object result = yl.f_2.e(scope, new ExecuteRequestBlock(this, authWithOrderIdInteractorRequestParams, scope, null), continuation);
        return result == yi.b_2.c() ? result : ti.s_2.a;
    }
}
