/*
 * Reads or writes a whole file in one call, and use closes each stream even when the read or write
 * throws; writeText encodes the text first, then calls writeBytes.
 */
package app.fileio

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.nio.charset.Charset

public fun File.readText(charset: Charset = Charsets.UTF_8): String = InputStreamReader(FileInputStream(this), charset).use { it.readText() }

/**
 * Existing content is replaced, because the stream opens the file without appending.
 */
public fun File.writeBytes(array: ByteArray): Unit = FileOutputStream(this).use { it.write(array) }

public fun File.writeText(text: String, charset: Charset = Charsets.UTF_8): Unit = writeBytes(text.toByteArray(charset))
