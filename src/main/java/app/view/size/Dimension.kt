/*
 * Models one side of a size as either a positive pixel count or Undefined. Px throws
 * IllegalArgumentException for zero or negative values.
 */
package app.view.size

sealed class Dimension {
    data class Px(@JvmField val px: Int) : Dimension() {
        
        init {
            require(px > 0) { "px must be > 0." }
        }
        
        override fun toString(): String {
            return px.toString()
        }
        
    }
    
    object Undefined : Dimension() {
        
        override fun toString(): String {
            return "Dimension.Undefined"
        }
        
    }
}
