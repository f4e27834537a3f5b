/*
 * Turns UiText values into display strings using a Context, and offers two builders for
 * resource-backed texts; resource arguments that are themselves UiText are resolved recursively
 * first.
 */
package app.payment;

import android.content.Context;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TextResolverKt {
    public static String resolveText(UiText text, Context context) {
        String str;
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");

        // Plain text is returned via toString; any UiText that is neither plain nor resource text
        // throws NoWhenBranchMatchedException.
        if (text instanceof UiText.PlainText) {
            str = ((UiText.PlainText) text).text.toString();
        } else {
            if (!(text instanceof UiText.ResourceText)) {
                throw new NoWhenBranchMatchedException();
            }
            UiText.ResourceText res = (UiText.ResourceText) text;
            // Without arguments, getString(resId) is used, so the resource is returned without
            // format processing.
            if (res.args.isEmpty()) {
                str = context.getString(res.resId);
            } else {
                final int size = res.args.size();
                final Object[] formatArgs = new Object[size];
                for (int i = 0; i < size; ++i) {
                    final Object arg = res.args.get(i);
                    // nested texts are resolved before being used as format arguments
                    formatArgs[i] = arg instanceof UiText ? resolveText((UiText) arg,
                            context) : arg;
                }
                // E.g. args [PlainText("5"), 3] become ["5", 3] before being formatted into the
                // resource string.
                str = context.getString(res.resId, Arrays.copyOf(formatArgs, formatArgs.length));
            }
            Intrinsics.checkNotNullExpressionValue(str, "{\n        if (args.isEmp\u2026d, *args)\n        }\n    }");
        }
        return str;
    }

    public static UiText.ResourceText resourceText(final int resId) {
        return new UiText.ResourceText(resId, kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * With no arguments this yields an empty list, which resolveText treats exactly like the
     * result of resourceText.
     */
    public static UiText.ResourceText formatText(final int resId, final Object... argArray) {
        Intrinsics.checkNotNullParameter(argArray, "args");
        return new UiText.ResourceText(resId, kotlin.collections.ArraysKt.toList(argArray));
    }
}
