/*
 * Holds one HTTP exchange as filled in by LoggingInterceptor, and format renders it as a box-drawn
 * text block with a request section and a response section.
 */
package app.network.interceptors

import app.share.fromTimestampMoscowLocal

class RequestLog {
    var method: String? = null
    var code = 0
    var statusMessage: String? = null
    var requestContentType: String? = null
    var url: String? = null
    var requestBody: String? = null
    var responseBodyError: String? = null
    var responseBody: String? = null
    /**
     * -1 marks a value that was never set; after a failed call requestStartTime and
     * requestDuration remain -1, and code remains 0.
     */
    var requestStartTime = -1L
    var requestDuration = -1L
    var requestBodyLength = -1L
    var responseBodyLength = -1L
    var requestHeaders: MutableMap<String, String> = mutableMapOf()
    var responseHeaders: MutableMap<String, String> = mutableMapOf()

    /**
     * Bodies appear only when includeBody is true and they were captured, while the error section
     * is printed whenever an error message exists.
     */
    fun format(includeBody: Boolean): String = buildString {
        appendLine()
        appendLine("┌────────── Request ──────────")
        appendLine("│ Url: $url")
        appendLine("│ Method: $method")
        appendLine("│ Request start time: ${fromTimestampMoscowLocal(requestStartTime)}")
        // Appending the bar and then a line break gives a spacer line before the next section.
        append("│ ")
        appendLine()
        appendLine("├───── Request headers ───────")
        requestHeaders.forEach { (key, value) ->
            appendLine("│ $key: $value")
        }
        if (includeBody && requestBody != null) {
            append("│ ")
            appendLine()
            appendLine("├───── Request body ──────────")
            appendLine(requestBody)
        }
        appendLine("└─────────────────────────────")
        appendLine();
        appendLine("┌────────── Response ─────────")
        appendLine("│ Status: $code $statusMessage")
        // After a failed call this reads -1 ms.
        appendLine("│ Request duration: $requestDuration ms")
        if (includeBody && responseBody != null) {
            append("│ ")
            appendLine()
            appendLine("├───── Response body ─────────")
            appendLine(responseBody)
        }
        if (responseBodyError != null) {
            append("│ ")
            appendLine()
            appendLine("├───── Error message: ────────")
            appendLine("│ $responseBodyError")
        }
        appendLine("└─────────────────────────────")
    }
}
