/*
 * Wraps a pixel count as Dimension.Px, which throws unless the count is positive.
 */
package app.view.size

fun toDimension(px: Int): Dimension.Px {
    return Dimension.Px(px)
}
