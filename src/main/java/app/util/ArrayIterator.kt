/*
 * Iterates an array by index; reading past the end restores the index and throws
 * NoSuchElementException.
 */
package app.util

private class ArrayIterator<T>(
    private val array: Array<out T>
) : Iterator<T> {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
