package net.io

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.Flushable

/**
 * Destination that bytes are written to from a buffer.
 */
interface ByteSink : Closeable, Flushable {

    /**
     * byteCount is a Long, so a single write may exceed Int range.
     */
    fun write(source: Buffer, byteCount: Long)

    override fun flush()

    fun timeout(): Timeout

    override fun close()

}
