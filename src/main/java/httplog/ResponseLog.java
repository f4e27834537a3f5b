package httplog;

import java.util.Map;

/** One response, or the failure of a call, as HttpLoggingInterceptor records it. */
public class ResponseLog {
    public long time;
    public String queryId;
    public String method;
    public String url;
    public String port;
    public String ip;
    public Integer code;
    public String message;
    public String duration;
    public Map<String, String> headers;
    public String bodySize;
    public String body;
    public String errorMessage;
}
