package net.io

import okio.Buffer
import okio.Timeout
import java.io.Closeable

/**
 * Origin that bytes are read from into a buffer.
 */
interface ByteSource : Closeable {

    /**
     * Takes and returns Long counts, so sizes past Int range fit.
     */
    fun read(sink: Buffer, byteCount: Long): Long

    fun timeout(): Timeout

    override fun close()

}
