/*
 * Turns text into a black-and-white Bitmap in a ZXing barcode format, sized from the current
 * display. Both public builders read the display size and pass a target size to one shared
 * encoder. That encoder returns null instead of throwing when encoding fails.
 */
package bonuses.barcode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import logging.Logger
import com.google.zxing.pdf417.encoder.Dimensions

object BarcodeGenerator {
    /**
     * Uses ISO-8859-1 and no quiet margin, and limits PDF417 to 2–10 columns and 3–30 rows. The
     * bitmap takes the matrix's own size, which can differ from the requested size.
     */
    private fun encodeBarcode(message: String, format: BarcodeFormat, imgWidth: Int, imgHeight: Int): Bitmap? {
        val hintMap = HashMap<EncodeHintType, Any>()
        hintMap[EncodeHintType.CHARACTER_SET] = "ISO-8859-1"
        hintMap[EncodeHintType.MARGIN] = 0
        hintMap[EncodeHintType.PDF417_DIMENSIONS] = Dimensions(2, 10, 3, 30)

        val matrix = try {
            MultiFormatWriter().encode(message, format, imgWidth, imgHeight, hintMap)
        } catch (i: IllegalArgumentException) {
            Logger.tag("BarcodeGenerator").error(i, "Failed generating barcode")
            return null
        } catch (i: WriterException) {
            Logger.tag("BarcodeGenerator").error(i, "Failed generating barcode")
            return null
        }

        val real_width = matrix.getWidth()
        val real_height = matrix.getHeight()

        val pixels = IntArray(real_width * real_height)
        // Fills the pixels row by row, so pixel (x, y) goes to index y * width + x. In a 4-wide
        // matrix, (1, 2) lands at index 9, which matches the stride passed to setPixels.
        for (y in 0 until real_height) {
            val offset = y * real_width
            for (x in 0 until real_width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val barcode = Bitmap.createBitmap(real_width, real_height, Bitmap.Config.ARGB_4444)
        barcode.setPixels(pixels, 0, real_width, 0, 0, real_width, real_height)

        return barcode
    }

    fun createWideBarcode(activity: Activity, text: String, format: BarcodeFormat): Bitmap? {
        val display = activity.getWindowManager().getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        val screen_width = size.x
        val barcode_width = screen_width
        // The height is half the screen width, so a 1080 px wide screen asks for 1080 x 540. The
        // Float is truncated back to an Int.
        val barcode_height = screen_width / 2f
        return encodeBarcode(text, format, barcode_width, barcode_height.toInt())
    }

    fun createSquareBarcode(activity: Activity, text: String, format: BarcodeFormat): Bitmap? {
        val display = activity.getWindowManager().getDefaultDisplay()
        val size = Point()
        display.getSize(size)
        // Uses the display height for both sides of the requested size.
        val screen_height = size.y
        return encodeBarcode(text, format, screen_height, screen_height)
    }
}
