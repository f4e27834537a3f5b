package net.io

import net.io.c_2
import net.io.z0_2
import java.io.Closeable
import java.io.Flushable

/**
 * Destination that bytes are written to from a buffer.
 */
interface ByteSink : Closeable, Flushable {

    /**
     * byteCount is a Long, so a single write may exceed Int range.
     */
    fun write(source: c_2, byteCount: Long)

    override fun flush()

    fun timeout(): z0_2

    override fun close()

}
