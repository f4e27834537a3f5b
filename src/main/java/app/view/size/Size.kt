/*
 * Pairs a width and a height; ORIGINAL marks both sides Undefined.
 */
package app.view.size

data class Size(val width: Dimension, val height: Dimension) {
    
    companion object {
        @JvmField
        val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
    
}
