package app.payment;

public final class PayFlowFactory implements id.d_2 {
    public final PresenterModule module;
    public final si.a_2<ActionDispatcher> reducerProvider;
    public final si.a_2<SPayRepository> repositoryProvider;

    public PayFlowFactory(PresenterModule presenterModule, si.a_2<SPayRepository> repositoryProvider, si.a_2<ActionDispatcher> reducerProvider) {
        this.module = presenterModule;
        this.repositoryProvider = repositoryProvider;
        this.reducerProvider = reducerProvider;
    }

    @Override
    public final Object get() {
        PresenterModule presenterModule = this.module;
        SPayRepository sPayRepository = this.repositoryProvider.get();
        ActionDispatcher actionDispatcher = this.reducerProvider.get();
        presenterModule.getClass();
        fj.k_2.f(sPayRepository, "sPayRepository");
        fj.k_2.f(actionDispatcher, "sPaySdkReducer");
        return (SdkActionHandler) id.i_2.f(new SdkActionHandler(sPayRepository, actionDispatcher));
    }
}
