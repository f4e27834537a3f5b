package app.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Text helpers of the remote debugger's request handlers. */
public final class StringUtils {
    private StringUtils() {}

    /** True for a non-empty run of digits, e.g. "42"; "-1", "4.2" and "" are not numeric. */
    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) return false;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
