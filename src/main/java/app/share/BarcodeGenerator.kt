/*
 * Renders text as a black-and-white barcode bitmap sized to the device screen. generateBarcode
 * takes the display width as the target width and half of it as the height, then hands off to
 * renderBarcode. renderBarcode encodes with ZXing, turns the bit matrix into a pixel array and
 * wraps it in a Bitmap. Any encoding failure is logged and yields null.
 */
package app.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.pdf417.encoder.Dimensions
import timber.log.Timber
import java.util.HashMap

object BarcodeGenerator {
    private fun renderBarcode(
        content: String,
        format: BarcodeFormat,
        width: Int,
        height: Int
    ): Bitmap? {
        val hints = HashMap<EncodeHintType, Any?>()
        hints[EncodeHintType.CHARACTER_SET] = "ISO-8859-1"
        hints[EncodeHintType.MARGIN] = 0
        // Bounds PDF417 output to between 2 and 16 columns and between 3 and 100 rows.
        hints[EncodeHintType.PDF417_DIMENSIONS] = Dimensions(2, 16, 3, 100)
        val bitMatrix: BitMatrix
        try {
            bitMatrix = MultiFormatWriter().encode(content, format, width, height, hints)
        }
        catch (ex: IllegalArgumentException) {
            Timber.tag("BarcodeGenerator").e(ex, "Failed generating barcode")
            return null
        }
        catch (ex: WriterException) {
            Timber.tag("BarcodeGenerator").e(ex, "Failed generating barcode")
            return null
        }

        // The matrix size can differ from the requested width and height, so the bitmap is built
        // from the matrix's own dimensions.
        val actualWidth = bitMatrix.width
        val actualHeight = bitMatrix.height
        val pixels = IntArray(actualWidth * actualHeight)
        for (y in 0 until actualHeight) {
            val offset = y * actualWidth
            for (x in 0 until actualWidth) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_4444)
        bitmap.setPixels(pixels, 0, actualWidth, 0, 0, actualWidth, actualHeight)
        return bitmap
    }

    fun generateBarcode(activity: Activity, text: String, format: BarcodeFormat): Bitmap? {
        val display = activity.windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val screenWidth = 1 * point.x
        // Height is half the width, truncated: a 1080-pixel-wide display gives a 1080×540 request.
        val screenHeight = (screenWidth / 2.0f).toInt()
        return renderBarcode(text, format, screenWidth, screenHeight)
    }
}
