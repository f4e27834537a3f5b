package image.decode

import kotlin.math.max
import kotlin.math.min
import coil.size.Scale

/**
 * A set of utility functions used to calculate sample sizes and scales.
 */
internal object DownsampleUtils {

    /**
     * Calculate the factor to sample [srcWidth] and [srcHeight]
     * so that they fit within [dstWidth] and [dstHeight].
     *
     * For example:
     *
     *     src is 500x500, dst is 100x100 result is 4
     *
     * @param srcWidth The original width of the image.
     * @param srcHeight The original height of the image.
     * @param dstWidth  The requested width of the result bitmap.
     * @param dstHeight The requested height of the result bitmap.
     * @param scale [Scale.FILL] or [Scale.FIT] - the scaling algorithm being used.
     * @return The sample size to scale the image to fit in `dstWidth` and `dstHeight` respecting
     * the `scale`.
     */
    @JvmStatic
    fun calculateInSampleSize(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale
    ): Int {
        // Integer division then highestOneBit rounds down to a power of two: 500/100 = 5 gives 4.
        // A source smaller than the target gives 0, hence the floor of 1 below. A zero dstWidth or
        // dstHeight throws ArithmeticException.
        val widthInSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
        val heightInSampleSize = Integer.highestOneBit(srcHeight / dstHeight)

        // FILL keeps the smaller factor and samples less; FIT keeps the larger and samples more.
        // 1000x400 into 100x100 gives 8 and 4: FILL picks 4 (250x100), FIT picks 8 (125x50).
        val inSampleSize = when (scale) {
            Scale.FILL -> min(widthInSampleSize, heightInSampleSize)
            Scale.FIT -> max(widthInSampleSize, heightInSampleSize)
        }

        // Ensure we don't scale to 0.
        return max(inSampleSize, 1)
    }

    /**
     * Calculate an [Double] scale to scale [srcWidth] and [srcHeight]
     * so that they fit within [dstWidth] and [dstHeight].
     *
     * @param srcWidth The original width of the image.
     * @param srcHeight The original height of the image.
     * @param dstWidth  The requested width of the result bitmap.
     * @param dstHeight The requested height of the result bitmap.
     * @param scale [Scale.FILL] or [Scale.FIT] - the scaling algorithm being used.
     * @return The scale to fit the image in `dstWidth` and `dstHeight`.
     */
    @JvmStatic
    fun calculateScaleDouble(
        srcWidth: Double,
        srcHeight: Double,
        dstWidth: Double,
        dstHeight: Double,
        scale: Scale
    ): Double {
        // Ratios of target to source; a zero source side yields Infinity or NaN instead of
        // throwing.
        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight

        // FILL takes the larger ratio so the image covers the target; FIT the smaller so it fits
        // inside. 500x250 into 100x100 gives 0.2 and 0.4: FILL 0.4, FIT 0.2.
        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

    /**
     * Calculate an [Double] scale to scale [srcWidth] and [srcHeight]
     * so that they fit within [dstWidth] and [dstHeight].
     *
     * @param srcWidth The original width of the image.
     * @param srcHeight The original height of the image.
     * @param dstWidth  The requested width of the result bitmap.
     * @param dstHeight The requested height of the result bitmap.
     * @param scale [Scale.FILL] or [Scale.FIT] - the scaling algorithm being used.
     * @return The scale to fit the image in `dstWidth` and `dstHeight`.
     */
    @JvmStatic
    fun calculateScaleInt(
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
        scale: Scale
    ): Double {
        // Converting to Double first avoids integer division, which would turn 100/500 into 0.
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }

    /**
     * Calculate an [Float] scale to scale [srcWidth] and [srcHeight]
     * so that they fit within [dstWidth] and [dstHeight].
     *
     * @param srcWidth The original width of the image.
     * @param srcHeight The original height of the image.
     * @param dstWidth  The requested width of the result bitmap.
     * @param dstHeight The requested height of the result bitmap.
     * @param scale [Scale.FILL] or [Scale.FIT] - the scaling algorithm being used.
     * @return The scale to fit the image in `dstWidth` and `dstHeight`.
     */
    @JvmStatic
    fun calculateScaleFloat(
        srcWidth: Float,
        srcHeight: Float,
        dstWidth: Float,
        dstHeight: Float,
        scale: Scale
    ): Float {
        // Float division, so a zero source side yields Infinity or NaN rather than an exception.
        val widthPercent = dstWidth / srcWidth
        val heightPercent = dstHeight / srcHeight

        return when (scale) {
            Scale.FILL -> max(widthPercent, heightPercent)
            Scale.FIT -> min(widthPercent, heightPercent)
        }
    }
}
