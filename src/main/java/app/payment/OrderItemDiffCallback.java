/*
 * Compares BankCard list rows for a diff: identity by paymentId, visible content by statusImageRes
 * and backgroundColor, and a CardStatus payload carrying the new values when that content differs.
 * Each method casts both arguments to BankCard before null-checking them.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemDiffCallback extends ModelDiffCallback {

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        BankCard bankCard = (BankCard) obj;
        BankCard bankCard2 = (BankCard) obj2;
        Intrinsics.checkNotNullParameter(bankCard, "oldItem");
        Intrinsics.checkNotNullParameter(bankCard2, "newItem");
        // Only these two fields count as content; a change to any other BankCard field leaves the
        // row unchanged.
        if (!(bankCard.statusImageRes == bankCard2.statusImageRes) || !(bankCard.backgroundColor == bankCard2.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BankCard bankCard = (BankCard) obj;
        BankCard bankCard2 = (BankCard) obj2;
        Intrinsics.checkNotNullParameter(bankCard, "oldItem");
        Intrinsics.checkNotNullParameter(bankCard2, "newItem");
        boolean same = false;
        if (bankCard.paymentId == bankCard2.paymentId) {
            same = true;
        }
        if (!same) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        BankCard bankCard = (BankCard) obj;
        BankCard bankCard2 = (BankCard) obj2;
        Intrinsics.checkNotNullParameter(bankCard, "oldItem");
        Intrinsics.checkNotNullParameter(bankCard2, "newItem");
        int oldColor = bankCard.backgroundColor;
        int newColor = bankCard2.backgroundColor;
        // Example: old color 1, new color 2 and the same image give CardStatus(2, image); when
        // both fields match, the superclass decides the payload.
        return oldColor == newColor && bankCard.statusImageRes == bankCard2.statusImageRes ? super.getChangePayload(bankCard, bankCard2) : new CardStatus(newColor, bankCard2.statusImageRes);
    }
}
