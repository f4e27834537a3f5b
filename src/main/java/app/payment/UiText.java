/*
 * Represents text for the UI either as a string resource id with format arguments or as a ready
 * CharSequence. Both variants are compared, hashed and printed by value.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface UiText {

    public static final class ResourceText implements UiText {
        public final List<Object> args;
        public final int resId;

        public ResourceText(int resId, List<? extends Object> args) {
            Intrinsics.checkNotNullParameter(args, "args");
            this.resId = resId;
            // Keeps the caller's list itself through an unchecked cast, so changing that list
            // later changes this object's equality and hash.
            this.args = (List<Object>) args;
        }

        public final int hashCode() {
            // Multiplies resId by 31 and adds the list hash; for example, resId 2 with an empty
            // list, whose hash is 1, gives 63.
            return this.args.hashCode() + (this.resId * 31);
        }

        public final String toString() {
            return "Resource(resId=" + this.resId + ", args=" + this.args + ')';
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResourceText)) {
                return false;
            }
            ResourceText resourceText = (ResourceText) obj;
            // Ids are compared first, so the list comparison runs only when the ids match.
            if (this.resId != resourceText.resId) {
                return false;
            }
            return Intrinsics.areEqual(this.args, resourceText.args);
        }
    }

    public static final class PlainText implements UiText {
        public final CharSequence text;

        public PlainText(CharSequence text) {
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final int hashCode() {
            return this.text.hashCode();
        }

        public final String toString() {
            // Prints under the name Text, just as ResourceText prints as Resource.
            return "Text(text=" + ((Object) this.text) + ')';
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlainText)) {
                return false;
            }
            // Relies on the CharSequence's own equals, so a String and a StringBuilder with the
            // same characters are not equal.
            return Intrinsics.areEqual(this.text, ((PlainText) obj).text);
        }
    }
}
