/*
 * Value pair of two ints, a background colour and a status image, with equality on both fields and
 * a hash based on 31.
 */
package app.payment;

public final class CardStatus {
    public final int backgroundColor;
    public final int statusImage;

    public CardStatus(int backgroundColor, int statusImage) {
        this.backgroundColor = backgroundColor;
        this.statusImage = statusImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardStatus)) {
            return false;
        }
        CardStatus cardStatus = (CardStatus) other;
        return this.backgroundColor == cardStatus.backgroundColor && this.statusImage == cardStatus.statusImage;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fields as 31*a+b, so (1, 2) gives 33, consistent with equality on
        // both fields.
        return (Integer.hashCode(this.backgroundColor) * 31) + Integer.hashCode(this.statusImage);
    }

    @Override
    public final String toString() {
        return "CardStatus(backgroundColor=" + this.backgroundColor + ", statusImage=" + this.statusImage + ')';
    }
}
