/*
 * Produces random lowercase hexadecimal identifiers of two fixed lengths, and each instance draws
 * one of each once, at construction.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class HexIdGenerator {
    public final String longId;
    public final String shortId;

    /**
     * Each of the 16 rounds draws a value from 0 to 15 and appends its single hex digit (0-9 or
     * a-f), so the result is always exactly 16 characters.
     */
    public static String createShortId() {
        final StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < 16) {
            final String hexString = Integer.toHexString(kotlin.random.Random.Default.nextInt(16));
            stringBuilder.append(hexString);
            i++;
        }
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Same scheme with 32 rounds, so the result is always exactly 32 hex characters.
     */
    public static String createLongId() {
        final StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < 32) {
            final String hexString = Integer.toHexString(kotlin.random.Random.Default.nextInt(16));
            stringBuilder.append(hexString);
            i++;
        }
        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * The long id is drawn before the short one, and neither value changes afterwards.
     */
    public HexIdGenerator() {
        this.longId = HexIdGenerator.createLongId();
        this.shortId = HexIdGenerator.createShortId();
    }
}
