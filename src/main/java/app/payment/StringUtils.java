package app.payment;

public final class StringUtils {
    /**
     * Mutates sb. For "ab" with "c" and ';', the result is "abc;".
     */
    public static String appendAndGet(StringBuilder sb, String s, char c) {
        return sb.append(s).append(c).toString();
    }

    /** The text without its leading and trailing blanks (kotlin's CharSequence.trim). */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
