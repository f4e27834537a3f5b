package net.io

import net.io.c_2
import net.io.z0_2
import java.io.Closeable

/**
 * Origin that bytes are read from into a buffer.
 */
interface ByteSource : Closeable {

    /**
     * Takes and returns Long counts, so sizes past Int range fit.
     */
    fun read(sink: c_2, byteCount: Long): Long

    fun timeout(): z0_2

    override fun close()

}
