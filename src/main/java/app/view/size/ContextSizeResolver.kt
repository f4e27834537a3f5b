/*
 * Resolves a square size whose sides both equal the display's longer pixel side, so a 1080 by 2400
 * screen gives 2400 by 2400. Equality and hashing follow the wrapped Context.
 */
package app.view.size

import android.content.Context

class ContextSizeResolver(private val context: Context) : SizeResolver {
    
    override suspend fun size(): Size {
        val largestSide = context.resources.displayMetrics.run {
            toDimension(maxOf(widthPixels, heightPixels))
        }
        return Size(largestSide, largestSide)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ContextSizeResolver && context == other.context
    }
    
    override fun hashCode(): Int {
        return context.hashCode()
    }
    
}
