/*
 * Kotlin one-argument callback that shows the soft keyboard for the code input field of the
 * fragment's view binding when invoked with Boolean true; false or null does nothing, and it
 * always returns Unit.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;

public final class CodeFieldFocusHandler extends Lambda implements Function1 {
    public final Context context;
    public final PaymentFragment binding;

    public CodeFieldFocusHandler(Context context, PaymentFragment binding) {
        super(1);
        this.context = context;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast makes a non-Boolean argument throw ClassCastException; areEqual treats null as
        // not true.
        if (Intrinsics.areEqual((Boolean) p1, Boolean.TRUE)) {
            Context ctx = this.context;
            PaymentFragment frag = this.binding;
            TextInputEditText codeField = frag.getViewBinding().spaySlotpTietCode;
            Intrinsics.checkNotNullExpressionValue(codeField, "binding.spaySlotpTietCode");
            KeyboardUtils.showKeyboard(ctx, codeField);
        }
        return Unit.INSTANCE;
    }
}
