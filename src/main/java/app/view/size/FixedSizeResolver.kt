/*
 * Wraps a precomputed Size and returns it unchanged. Resolvers with equal sizes compare equal and
 * hash alike.
 */
package app.view.size

class FixedSizeResolver(private val size: Size) : SizeResolver {
    
    override suspend fun size(): Size {
        return size
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is FixedSizeResolver && size == other.size
    }
    
    override fun hashCode(): Int {
        return size.hashCode()
    }
    
}
