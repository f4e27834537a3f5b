/*
 * A zero-argument action run after a payment token request. It hands the token to the SDK callback
 * if one is registered, then records the MAC_GET_PAYMENT_TOKEN metric.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import spay.sdk.api.PaymentTokenResult;
import spay.sdk.SdkHolder;

public final class PaymentTokenSuccessAction extends Lambda implements Function0 {
    public final MetricContext metricContext;
    public final PaymentTokenResult2 result;

    public PaymentTokenSuccessAction(PaymentTokenResult2 tokenRequestResult, MetricContext metricContext) {
        super(0);
        this.result = tokenRequestResult;
        this.metricContext = metricContext;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = SdkHolder.callback;
        if (function1 != null) {
            // The stored result must be the Success variant or this cast throws; the cast runs
            // only when a callback exists.
            function1.invoke(new PaymentTokenResult.Success(((PaymentTokenResult2.Success) this.result).tokenResponseBody.getPaymentToken()));
            Unit unit = Unit.INSTANCE;
        }
        // Runs whether or not a callback was registered, so the metric is recorded even with no
        // listener.
        Navigator.NavigateDefaults.navigate$default(this.metricContext.metricUtil, MetricEvent.MAC_GET_PAYMENT_TOKEN, null, MetricChannel.MAC, null, null, null, null, 122);
        return Unit.INSTANCE;
    }
}
