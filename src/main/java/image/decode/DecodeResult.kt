/*
 * Pairs a drawable with a sampled flag, and two results are equal only when both fields are equal.
 */
package image.decode

import android.graphics.drawable.Drawable

/**
 * Holds a [Drawable] and whether the image was sampled.
 */
class DecodeResult(
    val drawable: Drawable,
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DecodeResult &&
                drawable == other.drawable &&
                isSampled == other.isSampled
    }

    /**
     * Folds both fields with the usual multiplier of 31, so results that are equal under equals
     * also hash equally.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        return result
    }
}
