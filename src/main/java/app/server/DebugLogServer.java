package app.server;

import android.content.Context;

import app.logs.LogsHandler;
import app.settings.Flags;
import fi.iki.elonen.NanoHTTPD;

/**
 * Debug log server on loopback: every request goes to LogsHandler with its query parameters
 * (getLogs, clearAllLogs, or none for the logging page).
 */
public final class DebugLogServer extends NanoHTTPD {
    private final BaseRequestHandler logsHandler;

    public DebugLogServer(Context context, int port, Flags settings) {
        super("localhost", port);
        logsHandler = new LogsHandler(context, settings);
    }

    @Override
    public Response serve(IHTTPSession session) {
        try {
            String mime = session.getParameters().isEmpty() ? MIME_HTML : "application/json; charset=utf-8";
            return newFixedLengthResponse(Response.Status.OK, mime, logsHandler.serve(session.getParameters()));
        } catch (ResponseException e) {
            return newFixedLengthResponse(e.getStatus(), MIME_PLAINTEXT, e.getMessage());
        }
    }
}
