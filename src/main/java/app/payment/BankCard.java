/*
 * Holds the nine values describing one payment card as an immutable value object, with equality,
 * hashing and text form all derived from every field. The constructor rejects a null number or
 * name, while pluralsResId, cardsCount and cardLogo may be null and are handled as such
 * throughout.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class BankCard {
    public final String cardLogo;
    public final Integer cardsCount;
    public final String name;
    public final String number;
    public final int numberResId;
    public final int paymentId;
    public final Integer pluralsResId;
    public final int backgroundColor;
    public final int statusImageRes;

    /**
     * Throws before any field is assigned if number or name is null; the three nullable parameters
     * are stored exactly as given.
     */
    public BankCard(int paymentId, int backgroundColor, int statusImageRes, int numberResId,
                    Integer pluralsResId, String number, Integer cardsCount, String name, String cardLogo) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(name, "name");
        this.paymentId = paymentId;
        this.backgroundColor = backgroundColor;
        this.statusImageRes = statusImageRes;
        this.numberResId = numberResId;
        this.pluralsResId = pluralsResId;
        this.number = number;
        this.cardsCount = cardsCount;
        this.name = name;
        this.cardLogo = cardLogo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BankCard)) return false;

        BankCard b = (BankCard)o;
        if (this.paymentId != b.paymentId) return false;
        if (this.backgroundColor != b.backgroundColor) return false;
        if (this.statusImageRes != b.statusImageRes) return false;
        if (this.numberResId != b.numberResId) return false;
        if (!Intrinsics.areEqual(this.pluralsResId, b.pluralsResId)) return false;
        if (!Intrinsics.areEqual(this.number, b.number)) return false;
        if (!Intrinsics.areEqual(this.cardsCount, b.cardsCount)) return false;
        if (!Intrinsics.areEqual(this.name, b.name)) return false;
        if (!Intrinsics.areEqual(this.cardLogo, b.cardLogo)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them, with null
        // fields contributing 0, so equal cards hash alike; e.g. paymentId 1 and backgroundColor 2
        // start h at 1 * 31 + 2 = 33. Overflow wraps silently as int arithmetic.
        int h = this.paymentId * 31 + this.backgroundColor;
        h = h * 31 + this.statusImageRes;
        h = h * 31 + this.numberResId;
        h = h * 31 + (this.pluralsResId == null ? 0 : this.pluralsResId.hashCode());
        h = h * 31 + this.number.hashCode();
        h = h * 31 + (this.cardsCount == null ? 0 : this.cardsCount.hashCode());
        h = h * 31 + this.name.hashCode();
        return h * 31 + (this.cardLogo == null ? 0 : this.cardLogo.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        // statusImageRes is printed under the label statusImage, and null fields print as the text
        // null.
        b.append("BankCard(paymentId=").append(this.paymentId)
                .append(", backgroundColor=").append(this.backgroundColor)
                .append(", statusImage=").append(this.statusImageRes)
                .append(", numberResId=").append(this.numberResId)
                .append(", pluralsResId=").append(this.pluralsResId)
                .append(", number=").append(this.number)
                .append(", cardsCount=").append(this.cardsCount)
                .append(", name=").append(this.name)
                .append(", cardLogo=").append(this.cardLogo)
                .append(')');
        return b.toString();
    }
}
