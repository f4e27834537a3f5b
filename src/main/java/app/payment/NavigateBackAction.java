/*
 * A no-argument Kotlin function object. When invoked, it takes the function returned by the host's
 * onCancel, runs it and returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateBackAction extends Lambda implements Function0 {
    public final OrderScreenListener host;
    public NavigateBackAction(OrderScreenListener host) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.host = host;
    }
    @Override
    public final Object invoke() {
        host.onCancel().invoke();
        return Unit.INSTANCE;
    }
}
