package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumableValue<T> {
    public final T value;
    public boolean consumed;

    public ConsumableValue(T value) {
        this.value = value;
    }

    /**
     * Runs block at most once; consumed is set first, so a block that throws or re-enters never
     * runs again.
     */
    public final void consume(Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        if (!consumed) {
            consumed = true;
            block.invoke(this.value);
        }
    }

    /** consumed, as FinalFragment reads and sets it. */
    public final boolean getHasBeenHandled() {
        return consumed;
    }

    public final void setHasBeenHandled(boolean handled) {
        consumed = handled;
    }

    /** The value, as FinalFragment reads it. */
    public final T getContent() {
        return value;
    }

    /** consume under the name NoCardFragment calls it by. */
    public final void handleIfNotHandled(Function1 block) {
        consume(block);
    }
}
