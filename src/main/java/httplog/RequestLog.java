/*
 * A plain mutable holder with public fields, which start as null or zero until a logger fills them
 * in.
 */
package httplog;

import java.util.Map;

/** One outgoing request as HttpLoggingInterceptor records it. */
public class RequestLog {
    public long id;
    public long time;
    public String queryId;
    public String method;
    public String url;
    public String port;
    public String ip;
    public Map<String, String> headers;
    public String requestContentType;
    public String bodySize;
    public String body;
}
