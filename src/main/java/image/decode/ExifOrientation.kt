package image.decode

/**
 * Holds whether an image is flipped ([isFlipped]) and its [rotationDegrees].
 */
internal class ExifOrientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    /**
     * IDENTITY is unflipped with zero rotation, one shared instance for images needing no
     * transform.
     */
    companion object {
        @JvmField
        val IDENTITY = ExifOrientation(false, 0)
    }
}
