/*
 * An immutable value that holds one non-null CardMode. Its equality, hash code and string form all
 * come from that mode alone, so two instances with equal modes are interchangeable, for example as
 * map keys.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class CardSelectionData {

    public final CardMode mode;

    public CardSelectionData(CardMode mode) {
        // A null mode throws here, so hashCode can call mode.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CardSelectionData)) return false;

        CardSelectionData other = (CardSelectionData) obj;

        if (!Intrinsics.areEqual(this.mode, other.mode)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public String toString() {
        return "CardSelectionData(mode=" + this.mode + ')';
    }
}
