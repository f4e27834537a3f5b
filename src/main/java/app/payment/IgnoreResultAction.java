/*
 * A one-argument function object that only null-checks its argument and returns Unit.
 */
package app.payment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class IgnoreResultAction extends Lambda implements Function1 {
    /**
     * A single shared copy, usable wherever a callback that does nothing is needed.
     */
    public static final IgnoreResultAction instance = new IgnoreResultAction();

    public IgnoreResultAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing null throws here, before Unit is returned.
        Intrinsics.checkNotNullParameter(obj, "$this$null");
        return Unit.INSTANCE;
    }
}
