/*
 * Turns a log call into a timestamped Notice and adds it to the LogsStorage singleton, folding a
 * throwable's stack trace into the message.
 */
package logging;

import app.logging.LogLevel;
import app.model.Notice;
import app.settings.Flags;
import app.storage.LogsStorage;
import app.util.StringUtils;

public final class RemoteLogger {

    //region vars

    private static final String DEFAULT_TAG = "c";

    private LogsStorage logStore;

    //endregion

    public RemoteLogger(Flags settings) {
        logStore = LogsStorage.getInstance();
    }

    public void log(LogLevel level, String tag, String msg, Throwable tr) {

        if (tag == null) {
            tag = DEFAULT_TAG;
        }

        // An empty message counts as missing. With no throwable either, nothing is stored; with
        // both, the trace follows the message after a newline.
        if (msg != null && msg.length() == 0) {
            msg = null;
        }

        if (msg == null) {
            if (tr == null) {
                return;
            }
            msg = StringUtils.getStackTrace(tr);
        } else {
            if (tr != null) {
                msg += "\n" + StringUtils.getStackTrace(tr);
            }
        }

        Notice notice = new Notice(level.name(), tag, msg, System.currentTimeMillis());

        logStore.addNotice(notice);
    }
}
