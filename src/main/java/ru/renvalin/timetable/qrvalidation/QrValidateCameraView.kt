/*
 * Hosts a barcode scanner that decodes only QR codes and checks the scanned text with
 * TicketTextValidator. scanTicket sets up the scanner and its callback, but results are acted on
 * only while isScanning is true. resumeScanning sets that flag, and stopScanning or the first QR
 * result that arrives while it is set clears it. Callers therefore call scanTicket and then
 * resumeScanning to get a result, and must call resumeScanning again before each further scan.
 */
package ru.renvalin.timetable.qrvalidation

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import ticket.TicketTextValidator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class QrValidateCameraView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    //region FIELDS

    private val qrScannerView: DecoratedBarcodeView by lazy {
        // Created once and reused, so repeated scanTicket calls add the same scanner rather than
        // building a new one.
        DecoratedBarcodeView(context)
    }

    // Starts false, so no result is delivered until resumeScanning has been called.
    private var isScanning: Boolean = false

    //endregion

    //region PUBLIC

    fun scanTicket(
        ticketDataBarcode: ByteArray,
        onSuccessResult: (barcodeData: ByteArray) -> Unit,
        onInvalidateResult: () -> Unit
    ) {
        // Removing all views first keeps the reused scanner from being added twice, since addView
        // throws for a child that already has a parent.
        removeAllViews()

        addView(qrScannerView)

        val callback = object : BarcodeCallback {
            override fun possibleResultPoints(resultPoints: List<ResultPoint>) = Unit
            override fun barcodeResult(result: BarcodeResult) {
                if (
                    isScanning
                    && result.barcodeFormat == BarcodeFormat.QR_CODE
                    && result.text != null
                ) {
                    // Cleared before validation, so further frames decoded in continuous mode are
                    // ignored until resumeScanning is called, whether this text passes or fails.
                    isScanning = false
                    val resultText = result.text
                    // Text passes if either check accepts it. For example, scanned text "AB" with
                    // ticket data [1, 2] gives the UTF-8 bytes of "AB" followed by 1, 2.
                    if (
                        TicketTextValidator.isSignedText(resultText)
                        || TicketTextValidator.isPlainText(resultText)
                    ) {
                        // scanned text followed by the stored ticket data
                        onSuccessResult(resultText.toByteArray() + ticketDataBarcode)
                    } else {
                        onInvalidateResult()
                    }
                }
            }
        }

        qrScannerView.barcodeView.decoderFactory = DefaultDecoderFactory(
            listOf(BarcodeFormat.QR_CODE)
        )
        qrScannerView.setStatusText("")
        // The view's context must be an Activity, or this cast throws.
        qrScannerView.initializeFromIntent((context as Activity).intent)
        // Continuous mode calls the callback for every decoded frame, which is why the isScanning
        // flag guards it.
        qrScannerView.decodeContinuous(callback)
    }

    fun stopScanning() {
        qrScannerView.pause()
        isScanning = false
    }

    fun resumeScanning() {
        qrScannerView.resume()
        isScanning = true
    }

    //endregion

}
