/*
 * One-argument Kotlin function that unboxes a Number to a long and forwards it to the callback
 * returned by the listener's onAmountChanged, returning Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeoutCallback extends Lambda implements Function1 {
   public final OrderScreenListener onTimeout;

   public TimeoutCallback(OrderScreenListener onTimeout) {
      super(1);
      this.onTimeout = onTimeout;
   }

   public Object invoke(Object value) {
      long it = ((Number)value).longValue();
      this.onTimeout.onAmountChanged().invoke(it);
      return Unit.INSTANCE;
   }
}
