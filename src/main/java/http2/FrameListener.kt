package http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Headers and data callbacks return a Boolean; `NONE` always returns true from each of them.
 */
interface FrameListener {
    /**
     * Receives the request headers of a stream.
     *
     * @param requestHeaders the list of headers that belong to this stream.
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Handle a new stream of headers.
     *
     * @param responseHeaders the list of headers that belong to this stream.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Receive data from a stream.
     *
     * @param source the data from the remote peer.
     * @param byteCount number of bytes added to the stream.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * The peer generated the specified error code.
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object Companion {
        /** Accepts everything and skips any received data. */
        @JvmField
        val NONE: FrameListener = object : FrameListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>) = true

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) = true

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {}
        }

    }
}
