/*
 * Records one HTTP exchange into a RequestLog and hands it to action, both when proceed returns
 * and when it throws. Request data is captured before proceeding, time is measured around
 * chain.proceed, and response data is captured afterwards. The response body is read from a
 * buffered copy so the caller can still consume it.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource
import okio.GzipSource

/**
 * Интерцептор с логированием.
 */
class LoggingInterceptor(
    private val action: (RequestLog) -> Unit,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestLog = RequestLog()
        val request = chain.request()
        val requestBody = request.body

        requestLog.apply {
            method = request.method
            url = request.url.toString()
            // A HashMap, so format lists headers in no particular order.
            requestHeaders = hashMapOf()

            // Content-Type and Content-Length are skipped, ignoring case, because the body's own
            // type and length are recorded separately; a repeated header name keeps only its last
            // value.
            request.headers.forEach { (name, value) ->
                if (!name.equals("Content-Type", true) &&
                    !name.equals("Content-Length", true)
                ) {
                    requestHeaders[name] = value
                }
            }

            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    requestContentType = requestBody.contentType().toString()
                }
                // contentLength is -1 when the length is unknown, which matches RequestLog's unset
                // default.
                requestBodyLength = requestBody.contentLength()

                val buffer = Buffer().run {
                    requestBody.writeTo(this)
                    this
                }
                // Decodes with the charset from the body's content type, or UTF-8 when there is no
                // type or charset.
                this.requestBody = request.body?.contentType()?.charset()?.let {
                    buffer.readString(it)
                } ?: buffer.readString(Charsets.UTF_8)
            }
        }

        val response: Response
        // The timing covers only chain.proceed, that is the rest of the chain and the network, not
        // this logging work.
        val requestTimeStart = System.currentTimeMillis()
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // On failure only the message is recorded: code stays 0, start time and duration stay
            // -1, and the exception is rethrown unchanged.
            requestLog.responseBodyError = e.message
            action(requestLog)
            throw e
        }

        requestLog.apply {
            requestDuration = System.currentTimeMillis() - requestTimeStart
            requestStartTime = requestTimeStart
            code = response.code
            statusMessage = response.message
            val responseHeaders = response.headers
            // responseHeaders below is the local OkHttp Headers, which shadows the log field; a
            // duplicate name keeps its last value.
            this.responseHeaders = hashMapOf()
            responseHeaders.forEach { (name, value) ->
                this.responseHeaders.put(name, value)
            }

            val responseBody: ResponseBody? = response.body
            if (response.promisesBody() && responseBody != null) {
                responseBodyLength = responseBody.contentLength()

                // request(Long.MAX_VALUE) buffers the whole body without consuming it, so the
                // caller can still read the response afterwards.
                val source: BufferedSource = responseBody.source().apply { request(Long.MAX_VALUE) }
                var buffer: Buffer = source.buffer

                // Сжатое тело распаковывается из копии буфера
                if ("gzip".equals(responseHeaders["Content-Encoding"], true)) {
                    // Decompressing a clone leaves the compressed bytes in the source buffer for
                    // the caller, and the Headers lookup ignores case.
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }

                // An unknown length (-1) still decodes the body, and only a declared length of
                // zero skips it.
                if (responseBodyLength != 0L) {
                    this.responseBody = buffer.clone().readString(
                        responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                    )
                }
            }
        }

        action(requestLog)
        return response
    }
}
