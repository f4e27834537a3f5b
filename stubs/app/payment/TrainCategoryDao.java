// Stand-in for the SberPay SDK's app.payment.TrainCategoryDao (not served): the SDK's copied internals need it to compile.
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tagged owner of a callback taking a long value: LongValueCallback hands it the number it gets.
 */
public final class TrainCategoryDao implements SdkMarker {
    public final Function1<Long, Unit> callback;

    public TrainCategoryDao(Function1<Long, Unit> callback) {
        this.callback = callback;
    }
}
