/*
 * Stores integer settings indexed by id in a fixed array of ten, with a bit mask recording which
 * ids have been assigned. The typed getters fall back to defaults when their bit is clear. merge
 * copies only the other instance's assigned entries, so its unassigned slots never overwrite
 * values here.
 */
package http2

internal class Settings2 {
    private var flags: Int = 0
    private val values = IntArray(COUNT)

    /**
     * Reads the raw slot without checking the flag, so an unassigned id yields 0; an id outside
     * 0..9 throws.
     */
    fun getValue(id: Int): Int = values[id]

    val headerTableSize: Int
        get() = if ((flags and FLAG_HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1

    val initialWindowSize: Int
        get() = if ((flags and FLAG_INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535


    val maxConcurrentStreams: Int
        get() = if ((flags and FLAG_MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE

    fun getMaxFrameSize(defaultValue: Int): Int =
        if ((flags and FLAG_MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue

    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return flags and bit != 0
    }

    fun merge(other: Settings2) {
        for (i in 0 until COUNT) {
            if (other.isSet(i)) set(i, other.getValue(i))
        }
    }

    /**
     * Ids outside 0..9 are ignored without error. Setting the same id twice keeps one flag bit and
     * the last value, and returning this allows chained calls.
     */
    operator fun set(id: Int, value: Int): Settings2 {
        if (id in values.indices) {
            flags = flags or (1 shl id)
            values[id] = value
        }
        return this
    }

    /**
     * Counts flag bits, so set(1, x) followed by set(7, y) gives 2.
     */
    fun size(): Int = Integer.bitCount(flags)

    companion object Companion {
        const val HEADER_TABLE_SIZE = 1

        const val MAX_CONCURRENT_STREAMS = 4

        const val MAX_FRAME_SIZE = 5

        const val INITIAL_WINDOW_SIZE = 7

        private const val COUNT = 10

        private const val FLAG_HEADER_TABLE_SIZE = 1 shl HEADER_TABLE_SIZE
        private const val FLAG_MAX_FRAME_SIZE = 1 shl MAX_FRAME_SIZE
        private const val FLAG_INITIAL_WINDOW_SIZE = 1 shl INITIAL_WINDOW_SIZE
        private const val FLAG_MAX_CONCURRENT_STREAMS = 1 shl MAX_CONCURRENT_STREAMS
    }
}
