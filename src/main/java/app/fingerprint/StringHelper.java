/*
 * String helpers for number formatting, capitalization, hex encoding and emptiness checks.
 */
package app.fingerprint;

import java.math.BigDecimal;
import java.util.Locale;

public final class StringHelper {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String formatDouble(double value) {
        final String formatted = String.format(Locale.ROOT, "", value);
        // stripTrailingZeros with toPlainString drops trailing zeros without using an exponent, so
        // 2.500 becomes 2.5.
        return new BigDecimal(formatted).stripTrailingZeros().toPlainString();
    }

    public static String capitalize(String str) {
        int strLen = str.length();
        if (strLen == 0) {
            return str;
        } else if (strLen == 1) {
            return str.toUpperCase(Locale.ROOT);
        } else {
            char firstChar = str.charAt(0);
            String rest = str.substring(1);
            // Only the first char is upper-cased, so "hello" gives "Hello". A null input throws
            // NullPointerException at length().
            return String.valueOf(firstChar).toUpperCase(Locale.ROOT) + rest;
        }
    }

    public static String toHex(byte[] buf, int maxLen) {
        if (buf == null || buf.length <= 0) return "";

        // maxLen is capped at the buffer length. A negative maxLen makes the StringBuilder
        // capacity negative, which throws.
        if (maxLen > buf.length) maxLen = buf.length;

        StringBuilder sb = new StringBuilder(maxLen * 2);
        for (int i = 0; i < maxLen; i++) {
            // Masking maps the signed byte to 0..255: byte -1 gives 255, written as "FF", and 0x3A
            // is written as "3A".
            int v = buf[i] & 0xff;
            sb.append(HEX_DIGITS[v >>> 4]).append(HEX_DIGITS[v & 0xf]);
        }

        return sb.toString();
    }

    // see: {@link android.text.TextUtils#isEmpty}
    public static boolean isEmpty(CharSequence str) {
        // null counts as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

}
