package app.fileio

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Копирует данные этого потока и выводит их в данный [out] поток.
 *
 * @return how many bytes have been copied.
 */
fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied =  0L
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)

    // read returns -1 only at end of stream; a zero-length read keeps the loop going.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }

    return bytesCopied
}

/**
 * Возвращает массив байтов, содержащий все байты этого потока.
 */
fun InputStream.readBytes(): ByteArray {
    // available() is only an estimate, so it sets the starting capacity but never limits how much
    // is read.
    val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
