/*
 * Mutable record of one logged HTTP exchange, with queryType saying whether it describes a request
 * or a response. Every field is public and none has a default set, so unset references print as
 * null in toString.
 */
package httplog;

import java.util.List;

public class HttpLogModel {
    public long id;
    public String time;
    public String queryId;
    public String url;
    public String method;
    /**
     * This field is boxed, so it may be null, which toString prints as code=null.
     */
    public Integer code;
    public String fullStatus;
    public String message;
    public String port;
    public String ip;
    public String fullIpAddress;
    public String requestContentType;
    /**
     * Duration and body size are kept as text and printed exactly as stored.
     */
    public String duration;
    public String bodySize;
    public String body;
    public String errorMessage;
    public QueryType queryType;
    public List<String> headers;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null string prints as 'null', while id,
        // code, queryType and headers print bare.
        return "HttpLogModel{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", queryId='" + queryId + '\'' +
                ", url='" + url + '\'' +
                ", method='" + method + '\'' +
                ", code=" + code +
                ", fullStatus='" + fullStatus + '\'' +
                ", message='" + message + '\'' +
                ", port='" + port + '\'' +
                ", ip='" + ip + '\'' +
                ", fullIpAddress='" + fullIpAddress + '\'' +
                ", requestContentType='" + requestContentType + '\'' +
                ", duration='" + duration + '\'' +
                ", bodySize='" + bodySize + '\'' +
                ", body='" + body + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", queryType=" + queryType +
                ", headers=" + headers +
                '}';
    }
}
