package app.fileio

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Копирует все данные этого потока и данный [out] потоку.
 *
 * @param out поток, который будет содержать скопированные данные
 * @param bufferSize размер буфера, используемого для копирования
 *
 * @return количество символов, которые были скопированы
 *
 */
fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied = 0L
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 only at end of input; the writer is flushed or closed by neither side here.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * The reader is closed after the last line, or when action throws.
 */
fun Reader.forEachLine(action: (line: String) -> Unit): Unit = buffered().use { it.lineSequence().forEach(action) }


/**
 * A second iteration throws IllegalStateException, since the reader cannot be rewound.
 */
fun BufferedReader.lineSequence(): Sequence<String> = LineSequence(this).constrainOnce()


fun Reader.readLines(): List<String> {
    val result = ArrayList<String>()
    forEachLine { result.add(it) }
    return result
}

/**
 * Unlike readLines, this leaves the reader open.
 */
fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
