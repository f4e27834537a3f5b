/*
 * Static helpers for nullable integers, and for rendering an amount given in hundredths as a
 * string with a comma decimal separator and space-grouped thousands.
 */
package app.payment;

import kotlin.text.StringsKt;

public final class MoneyFormatterKt {
    public static int unboxOrZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    public static final String formatAmount(long amount) {
        String amountStr = String.valueOf(amount);

        // The amount counts hundredths, so two digits make the whole fraction: 42 gives "0,42".
        if (amountStr.length() == 2) {
            return "0,".concat(amountStr);
        } else if (amountStr.length() > 2) {
            int i = amountStr.length() - 2;
            // Inserts the comma before the last two digits, so 123456 becomes "1234,56".
            String formattedAmountStr = StringsKt.replaceRange(amountStr, i, i, ",").toString();

            // Separate every three digits of the integer part with a space
            int digitCount = 0;
            // Starts at the last integer digit and walks left, so an insert never shifts an index
            // still to be visited. For "1234,56", a space goes in at index 1, giving "1 234,56".
            // At index 0 nothing is inserted, so no leading space appears.
            for (int i2 = formattedAmountStr.length() - 4; -1 < i2; i2--) {
                if (++digitCount != 0 && digitCount % 3 == 0 && i2 != 0) {
                    formattedAmountStr = StringsKt.replaceRange(formattedAmountStr, i2, i2, " ").toString();
                }
            }

            // Drop a fractional part of ",00"
            if (formattedAmountStr.charAt(formattedAmountStr.length() - 1) == '0'
                    && formattedAmountStr.charAt(formattedAmountStr.length() - 2) == '0') {
                // Removes the comma and both zeros: 10000 becomes "100,00", then "100".
                return StringsKt.removeRange(formattedAmountStr, formattedAmountStr.length() - 3,
                        formattedAmountStr.length()).toString();
            }

            return formattedAmountStr;
        } else {
            // A single digit is the second fractional digit, so 5 gives "0,05".
            return "0,0".concat(amountStr);
        }
    }

    public static final boolean isGreaterThan(Integer num, int i) {
        return num != null && num.intValue() > i;
    }
}
