/*
 * Use case that turns an SPayRequest into a Flow of PayFlowState by handing the request and this
 * instance to PayRequestFlow. The repository and store held here are what that flow works with.
 */
package app.payment;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * UseCase для SPay
 */
public final class SPayUseCase extends UseCase<SPayRequest, Flow<? extends PayFlowState>> {

    public final SPayRepository sPayRepository;

    public final SdkStore sPayDataContract;

    public SPayUseCase(SPayRepository sPayRepository, SdkStore sPayDataContract) {
        super();
        this.sPayRepository = sPayRepository;
        this.sPayDataContract = sPayDataContract;
    }

    /**
     * A non-SPayRequest argument throws ClassCastException. FlowKt.flow is cold, so PayRequestFlow
     * runs on each collection rather than when run returns.
     */
    public final Flow run(Object o) {
        final SPayRequest request = (SPayRequest) o;
        return FlowKt.flow(new PayRequestFlow(this, request, null));
    }

}
