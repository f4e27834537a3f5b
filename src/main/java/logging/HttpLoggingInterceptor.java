/*
 * Records OkHttp traffic for the remote debugger. When RemoteDebugger is enabled, each call
 * becomes a RequestLog and a ResponseLog, mapped to HttpLogModel entries and added to the
 * LogsStorage singleton, with both halves sharing one queryId; when it is disabled, the request
 * passes straight through. The request log is stored before the call proceeds and the response log
 * after it returns or fails, so a failed call still produces a pair. Response bodies are read from
 * buffered copies.
 */
package logging;

import com.zerobranch.remotedebugger.RemoteDebugger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import httplog.HttpLogModel;
import httplog.RequestLog;
import httplog.ResponseLog;
import mapper.RequestLogMapper;
import mapper.ResponseLogMapper;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;
import app.storage.LogsStorage;

public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = StandardCharsets.UTF_8;
    /**
     * Static, so numbering is shared by every instance in the process. incrementAndGet makes the
     * first id 1, and concurrent calls never receive the same value.
     */
    private static AtomicInteger requestCounter = new AtomicInteger(0);

    private final RequestLogMapper requestLogMapper = new RequestLogMapper();
    private final ResponseLogMapper responseLogMapper = new ResponseLogMapper();

    //region public methods

    @Override
    public Response intercept(Chain chain) throws IOException {

        // When disabled, nothing is read, copied or counted, so the counter only advances for
        // logged calls.
        if (!RemoteDebugger.isEnabled()) {
            return chain.proceed(chain.request());
        }

        RequestLog requestLog = new RequestLog();
        ResponseLog responseLog = new ResponseLog();

        requestLog.time = System.currentTimeMillis();

        final Request request = chain.request();
        RequestBody requestBody = request.body();

        requestLog.method = request.method();
        requestLog.url = request.url().toString();
        requestLog.port = String.valueOf(request.url().port());

        Headers requestHeaders = request.headers();
        requestLog.headers = new HashMap<String, String>();
        for (int i = 0, count = requestHeaders.size(); i < count; i++) {
            String name = requestHeaders.name(i);

            // These two are skipped because the body section records the content type and length
            // itself. A header that repeats keeps only its last value in the HashMap.
            if ("Content-Type".equalsIgnoreCase(name) || "Content-Length".equalsIgnoreCase(name)) {
                continue;
            }

            requestLog.headers.put(requestHeaders.name(i), requestHeaders.value(i));
        }

        // An empty map becomes null, so a request whose only headers were Content-Type and
        // Content-Length logs no headers at all.
        if (requestLog.headers.isEmpty()) {
            requestLog.headers = null;
        }

        if (requestBody != null) {
            if (requestBody.contentType() != null) {
                requestLog.requestContentType = requestBody.contentType().toString();
            }

            // contentLength() can be -1 for an unknown length, which is logged as the string "-1".
            requestLog.bodySize = String.valueOf(requestBody.contentLength());

            //generate body
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            // The body is decoded with the content type's charset when it names one, and with
            // UTF-8 otherwise.
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            requestLog.body = buffer.readString(charset);
        }

        // The same id tags both halves: the third logged call gets "3" on its request and on its
        // response.
        requestLog.queryId = String.valueOf(requestCounter.incrementAndGet());
        responseLog.queryId = requestLog.queryId;

        try {
            requestLog.ip = InetAddress.getByName(new URL(request.url().toString()).getHost()).getHostAddress();
        } catch (Exception e) {
            // an unresolvable host leaves the ip empty; the request is still logged
        } finally {
            // Runs whether or not the host lookup succeeded, so a request is stored even without
            // an ip. The enabled state is checked again before storing.
            HttpLogModel httpLogModel = requestLogMapper.map(requestLog);

            if (RemoteDebugger.isEnabled()) {
                requestLog.id = store().addHttpLog(httpLogModel);

                onLogStored(httpLogModel);
            }
        }

        responseLog.time = System.currentTimeMillis();
        responseLog.method = requestLog.method;
        responseLog.port = requestLog.port;
        responseLog.ip = requestLog.ip;
        responseLog.url = requestLog.url;

        // Despite the name, this holds milliseconds. A call starting at 1000 and ending at 1250
        // gives duration "250" and time 1250, the end of the call.
        long startNs = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {

            // On failure, the response log carries the error message plus the fields copied from
            // the request. After storing it, the exception is rethrown, so the caller sees the
            // original failure.
            responseLog.errorMessage = e.getMessage();

            HttpLogModel httpLogModel = responseLogMapper.map(responseLog);

            if (RemoteDebugger.isEnabled()) {
                store().addHttpLog(httpLogModel);

                onLogStored(httpLogModel);
            }

            throw e;
        }
        long tookMs = System.currentTimeMillis() - startNs;

        responseLog.duration = String.valueOf(tookMs);
        responseLog.time = startNs + tookMs;
        responseLog.code = response.code();
        responseLog.message = response.message();

        Headers responseHeaders = response.headers();
        responseLog.headers = new HashMap<String, String>();

        for (int i = 0, count = responseHeaders.size(); i < count; i++) {
            responseLog.headers.put(responseHeaders.name(i), responseHeaders.value(i));
        }

        if (responseLog.headers.isEmpty()) {
            responseLog.headers = null;
        }

        ResponseBody responseBody = response.body();
        if (HttpHeaders.promisesBody(response)
                && responseBody != null) {

            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer without consuming it. The reads below
            // work on clones, so the body the caller reads later is still complete.
            source.request(Long.MAX_VALUE);

            Buffer buffer = source.getBuffer();
            if ("gzip".equalsIgnoreCase(responseHeaders.get("Content-Encoding"))) {
                // A gzip body is inflated from a clone into a new buffer, leaving the original
                // compressed bytes for the caller.
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }

            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }

            // bodySize is the decoded byte count, so for gzip it is the inflated size; an empty
            // buffer leaves it unset.
            if (buffer.size() != 0) {
                responseLog.bodySize = String.valueOf(buffer.size());
            }

            // Only an exact length of 0 skips the body; an unknown length of -1 still reads
            // whatever was buffered.
            if (contentLength != 0) {
                responseLog.body = buffer.clone().readString(charset);
            }
        }

        final HttpLogModel httpLogModel = responseLogMapper.map(responseLog);

        if (RemoteDebugger.isEnabled()) {
            store().addHttpLog(httpLogModel);

            onLogStored(httpLogModel);
        }

        // The original response is returned, not a rebuilt one.
        return response;
    }

    //endregion
    //region private methods

    private LogsStorage store() {
        return LogsStorage.getInstance();
    }

    // hook called after a log entry has been stored; does nothing
    private void onLogStored(HttpLogModel httpLogModel) {
    }

    //endregion
}
