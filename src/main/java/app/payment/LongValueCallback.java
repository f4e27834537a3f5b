/*
 * Unwraps a numeric argument to a long and forwards it to the callback of owner cast to
 * TrainCategoryDao, then returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongValueCallback extends Lambda implements Function1 {
    public final SdkMarker owner;

    public LongValueCallback(SdkMarker sdkMarker) {
        // Arity 1 marks this lambda as a one-argument function.
        super(1);
        this.owner = sdkMarker;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        ((TrainCategoryDao) this.owner).callback.invoke(longValue);
        return Unit.INSTANCE;
    }
}
