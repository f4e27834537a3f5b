/*
 * Adapts a String callback to an untyped one-argument Kotlin function: invoke casts its argument
 * to String, throws on null, forwards the text and returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackAdapter extends Lambda implements Function1 {
    public final Function1<String, Unit> callback;

    public StringCallbackAdapter(Function1<? super String, Unit> callback) {
        super(1);
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument fails here with ClassCastException.
        String text = (String)o;
        Intrinsics.checkNotNullParameter(text, "it");
        this.callback.invoke(text);
        return Unit.INSTANCE;
    }
}
