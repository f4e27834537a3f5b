/*
 * Wraps one non-null OrderScreenEffect. Equality and hashing delegate entirely to it, so two
 * holders match exactly when their effects are equal.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateHolder {
    public final OrderScreenEffect state;

    public SheetStateHolder(OrderScreenEffect orderScreenEffect) {
        Intrinsics.checkNotNullParameter(orderScreenEffect, "state");
        this.state = orderScreenEffect;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        // Prints under the name SheetState, not the class name.
        return "SheetState(state=" + this.state + ')';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SheetStateHolder) && Intrinsics.areEqual(this.state, ((SheetStateHolder) obj).state);
    }
}
