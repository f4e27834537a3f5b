/*
 * Copies a ResponseLog into an HttpLogModel marked RESPONSE. The time, address and header handling
 * matches RequestLogMapper, with status, duration and error fields added.
 */
package mapper;

import app.util.DateFormats;
import httplog.HttpLogModel;
import httplog.QueryType;
import httplog.ResponseLog;

/** Turns a recorded response, or a failed call, into the entry the debug log stores. */
public class ResponseLogMapper {
    public HttpLogModel map(ResponseLog log) {
        HttpLogModel model = new HttpLogModel();
        model.queryType = QueryType.RESPONSE;
        model.time = DateFormats.dateFormat.format(log.time);
        model.queryId = log.queryId;
        model.method = log.method;
        model.url = log.url;
        model.port = log.port;
        model.ip = log.ip;
        model.fullIpAddress = log.ip == null ? null : log.ip + ":" + log.port;
        model.code = log.code;
        model.message = log.message;
        // For example, code 404 with message "Not Found" gives "404 Not Found". A null code gives
        // null, and a code with a null message gives "404 null".
        model.fullStatus = log.code == null ? null : log.code + " " + log.message;
        model.duration = log.duration;
        model.bodySize = log.bodySize;
        model.body = log.body;
        model.errorMessage = log.errorMessage;
        model.headers = RequestLogMapper.headerLines(log.headers);
        return model;
    }
}
