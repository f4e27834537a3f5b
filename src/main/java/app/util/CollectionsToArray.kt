/*
 * Copies a collection's elements into arrays. Both functions size the result from size but trust
 * the iterator: if it yields more elements they grow the array by about half, and if it yields
 * fewer they trim or null-terminate. toArray returns either the shared empty array or a new Object
 * array. toArrayTyped fills the caller's array when it is long enough, or else allocates one with
 * the same component type.
 */
package app.util

public fun Collection<*>.toArray(): Array<Any?> {
    if (size == 0) { return EMPTY_ARRAY }
    val iterator = iterator()
    // A nonzero size with an empty iterator also returns the shared empty array.
    if (!iterator.hasNext()) { return EMPTY_ARRAY }
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            } else {
                // Grows by about one and a half: i = 4 gives (12 + 1) >>> 1 = 6.
                var newSize = (i * 3 + 1).ushr(1)
                if (newSize <= i) {
                    // grown size overflowed: fall back to the largest allowed array size
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            }
        } else {
            if (!iterator.hasNext()) {
                // Fewer elements than size reported: size 5 but 3 elements gives a length-3 copy.
                return result.copyOf(i)
            }
        }
    }
}

private val EMPTY_ARRAY = emptyArray<Any?>()

public fun <T> Collection<*>.toArrayTyped(array: Array<T>): Array<T> {
    var result: Array<T> = array
    val size = this.size
    when {
        // For an empty collection the caller's array comes back, with slot 0 nulled as an end
        // marker when it has room.
        size == 0 -> {
            @Suppress("UNCHECKED_CAST")
            if (result.isNotEmpty()) result[0] = null as T
        }
        else -> {
            val iterator = iterator()
            if (!iterator.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                if (result.isNotEmpty()) result[0] = null as T
                return result
            }

            var i = 0

            // Reflection keeps the runtime component type of the caller's array; a caller's array
            // at least size long is filled in place.
            if (size > result.size) {
                @Suppress("UNCHECKED_CAST")
                result = java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<T>
            }

            while (true) {
                @Suppress("UNCHECKED_CAST")
                result[i++] = iterator.next() as T
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    } else {
                        var newSize = (i * 3 + 1).ushr(1)
                        if (newSize <= i) {
                            // grown size overflowed: fall back to the largest allowed array size
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newSize = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newSize) as Array<T>
                    }
                } else {
                    if (!iterator.hasNext()) {
                        // The caller's array is returned with a null just after the last element,
                        // e.g. a 5-slot array holding 3 elements gets slot 3 nulled and slot 4
                        // left untouched; a locally allocated array is trimmed instead.
                        if (result === array) {
                            @Suppress("UNCHECKED_CAST")
                            result[i] = null as T
                            return result
                        } else {
                            return result.copyOf(i) as Array<T>
                        }
                    }
                }
            }
        }
    }
    return result
}
