/*
 * Turns a BufferedReader into a lazy sequence of lines. hasNext reads one line ahead and keeps it,
 * and next hands that line out and clears it.
 */
package app.fileio

import java.io.BufferedReader

internal class LineSequence(private val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextLine: String? = null
        private var done = false

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextLine
            nextLine = null
            return answer!!
        }

        override fun hasNext(): Boolean {
            if (nextLine == null && !done) {
                nextLine = reader.readLine()
                // After readLine returns null, done stops any further reads from the reader.
                if (nextLine == null) done = true
            }
            return nextLine != null
        }
    }
}
