/*
 * Answers log requests from a map of query parameters. With no parameters it returns the logging
 * page asset, with getLogs it returns a JSON page of stored notices, and with clearAllLogs it
 * empties log storage. Storage is reached through the LogsStorage singleton on each call.
 */
package app.logs;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;

import app.assets.LogFile;
import app.logging.LogLevel;
import app.model.Notice;
import app.server.BaseRequestHandler;
import app.settings.Flags;
import app.storage.LogsStorage;
import app.util.AssetFiles;

public final class LogsHandler extends BaseRequestHandler {
  public LogsHandler(Context context, Flags settings) {
    super(context, settings);
  }

  @Override public String serve(Map<String, List<String>> parameters) {
    if (parameters != null && !parameters.isEmpty()) {
      // getLogs is checked first, so a request carrying both keys reads logs and does not clear
      // them.
      if (parameters.containsKey("getLogs")) {
        return getLogs(parameters);
      } else if (parameters.containsKey("clearAllLogs")) {
        return clearAllLogs();
      }
    } else {
      return AssetFiles.read(context.getAssets(), LogFile.LOGGING.getPath());
    }

    // Non-empty parameters with neither key fall through to an empty response.
    return "";
  }

  private String clearAllLogs() {
    getDatabase().clear();
    return "";
  }

  private String getLogs(Map<String, List<String>> parameters) {
    // Offset defaults to -1 when logsOffset is absent, and each query asks for at most 1000
    // notices.
    int offset = getIntParam(parameters, "logsOffset", -1);
    String tag = getStringParam(parameters, "logsTag");
    String level = getStringParam(parameters, "logsLevel");
    String search = getStringParam(parameters, "logsSearch");

    // A VERBOSE level is passed on as no level filter.
    if (LogLevel.VERBOSE.name().equalsIgnoreCase(level)) {
      level = null;
    }

    List<Notice> notices = getDatabase()
        .query(offset, 1000, level, tag, search);

    // In verbose mode each non-empty body goes through parseJsonString, and a body that is not
    // valid JSON keeps its raw text.
    if (settings.isVerbose()) {
      for (Notice notice : notices) {
        if (TextUtils.isEmpty(notice.body)) {
          continue;
        }

        try {
          notice.body = parseJsonString(notice.body);
        } catch (JsonSyntaxException skip) {
          // Do nothing.
        }
      }
    }

    return toJson(notices);
  }

  private LogsStorage getDatabase() {
    return LogsStorage.getInstance();
  }
}
