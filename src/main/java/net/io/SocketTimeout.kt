package net.io

import okio.AsyncTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger

// Closes the socket once its timeout elapses.
internal class SocketTimeout(private val socket: Socket) : AsyncTimeout() {

    /**
     * Close failures are logged, not thrown; an AssertionError is logged only when
     * isAndroidGetsocknameError accepts it and is rethrown otherwise.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            OkioLogger.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (GetsocknameError.isAndroidGetsocknameError(e)) {
                OkioLogger.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }

    /**
     * Always returns a new SocketTimeoutException with message "timeout", chaining cause only when
     * one is given.
     */
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}

// Okio's logger and its isAndroidGetsocknameError check are internal to Okio; the same two here.
private object OkioLogger {
    fun logger(): Logger = Logger.getLogger("okio.Okio")
}

private object GetsocknameError {
    fun isAndroidGetsocknameError(e: AssertionError): Boolean = e.cause != null && e.message?.contains("getsockname failed") ?: false
}
