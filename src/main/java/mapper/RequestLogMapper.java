/*
 * Copies a RequestLog into an HttpLogModel marked REQUEST. It formats the time with
 * DateFormats.dateFormat and derives the address and header strings. headerLines is shared with
 * ResponseLogMapper.
 */
package mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.DateFormats;
import httplog.HttpLogModel;
import httplog.QueryType;
import httplog.RequestLog;

/** Turns a recorded request into the entry the debug log stores. */
public class RequestLogMapper {
    public HttpLogModel map(RequestLog log) {
        HttpLogModel model = new HttpLogModel();
        model.queryType = QueryType.REQUEST;
        model.time = DateFormats.dateFormat.format(log.time);
        model.queryId = log.queryId;
        model.method = log.method;
        model.url = log.url;
        model.port = log.port;
        model.ip = log.ip;
        model.fullIpAddress = log.ip == null ? null : log.ip + ":" + log.port;
        model.requestContentType = log.requestContentType;
        model.bodySize = log.bodySize;
        model.body = log.body;
        model.headers = headerLines(log.headers);
        return model;
    }

    static List<String> headerLines(Map<String, String> headers) {
        // Null headers stay null rather than becoming an empty list. Each entry becomes one "Name:
        // value" line, such as "Accept: text/plain", in the map's iteration order.
        if (headers == null) return null;
        List<String> lines = new ArrayList<>(headers.size());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            lines.add(header.getKey() + ": " + header.getValue());
        }
        return lines;
    }
}
