/*
 * Measures its view through awaitSize. Two resolvers are equal only when they wrap equal views
 * with the same padding flag, and hashCode combines those same two values.
 */
package app.view.size

import android.view.View

class ViewSizeResolver<T : View>(override val view: T, override val subtractPadding: Boolean) : ViewSizeProvider<T> {
    
    override suspend fun size() = awaitSize(this)
    
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ViewSizeResolver<*> && view == other.view && subtractPadding == other.subtractPadding
    }
    
    override fun hashCode(): Int {
        return (31 * view.hashCode()) + subtractPadding.hashCode()
    }
    
}
