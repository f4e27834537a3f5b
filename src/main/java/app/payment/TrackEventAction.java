package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the selected payment tool and the BNPL flag of the pay-order action to the host's dispatcher.
 */
public final class TrackEventAction extends Lambda implements Function0 {
    public final MetricContext host;
    public final PaymentEvent.PerformPayOrderAction payload;

    public TrackEventAction(MetricContext host, PaymentEvent.PerformPayOrderAction payload) {
        super(0);
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Values are read from the payload each time invoke runs, not when the action is built.
        PayFlowState.OnPerformPayOrderAction event = new PayFlowState.OnPerformPayOrderAction(this.payload.selectedPaymentToolInfo, this.payload.isBnplEnabled);
        // Uses the host's dispatcher field as it is at call time.
        this.host.dispatcher.dispatch(event);
        return Unit.INSTANCE;
    }
}
