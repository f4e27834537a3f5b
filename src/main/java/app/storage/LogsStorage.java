package app.storage;

import java.util.ArrayList;
import java.util.List;

import app.model.Notice;
import httplog.HttpLogModel;

/**
 * Entries of the remote debugger's logs, newest last, kept in memory for the life of the process.
 */
public final class LogsStorage {
    private static final LogsStorage INSTANCE = new LogsStorage();

    private final List<Notice> notices = new ArrayList<>();
    private final List<HttpLogModel> httpLogs = new ArrayList<>();

    private LogsStorage() {}

    public static LogsStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void addNotice(Notice notice) {
        notices.add(notice);
    }

    /** Keeps the HTTP entry and returns its id, counting from 1. */
    public synchronized long addHttpLog(HttpLogModel model) {
        httpLogs.add(model);
        model.id = httpLogs.size();
        return model.id;
    }

    public synchronized List<HttpLogModel> getHttpLogs() {
        return new ArrayList<>(httpLogs);
    }

    public synchronized void clear() {
        notices.clear();
        httpLogs.clear();
    }

    /**
     * Up to limit entries after the first offset matches (a negative offset counts as 0). Null
     * filters match everything; level and tag match whole values ignoring case, search any part of
     * the body.
     */
    public synchronized List<Notice> query(int offset, int limit, String level, String tag, String search) {
        List<Notice> result = new ArrayList<>();
        int skipped = 0;
        for (Notice notice : notices) {
            if (level != null && !level.equalsIgnoreCase(notice.title)) continue;
            if (tag != null && !tag.equalsIgnoreCase(notice.subtitle)) continue;
            if (search != null && (notice.body == null || !notice.body.contains(search))) continue;
            if (skipped++ < offset) continue;
            if (result.size() >= limit) break;
            result.add(notice);
        }
        return result;
    }
}
