package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Date formats of the debug log entries. */
public final class DateFormats {
    private DateFormats() {}

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS", Locale.US);
}
