/*
 * Base for UI message kinds: five data-free variants, each exposed as a shared INSTANCE, plus Text
 * and Error, which carry one string each and reject null at construction.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public abstract class UiMessage {

    public UiMessage() {}

    public static final class Idle extends UiMessage {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends UiMessage {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Dismissed extends UiMessage {
        public static final Dismissed INSTANCE = new Dismissed();
    }

    public static final class Hidden extends UiMessage {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Empty extends UiMessage {
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Text and Error keep Object's equals and hashCode, so two instances with the same string are
     * not equal; compare their fields when matching content.
     */
    public static final class Text extends UiMessage {
        public final String text;

        public Text(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

    }

    public static final class Error extends UiMessage {
        public final String message;

        public Error(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

    }
}
