/*
 * Shows a short-lived popup with the station_with_nfc text under an anchor view. show inflates new
 * content on each call into one reused PopupWindow and offsets the arrow image from the measured
 * text width. It then starts a CountDownTimer whose onFinish dismisses the popup.
 */
package app.schedule

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.res.ViewIds
import app.util2.floatDpToPx
import io.welleria.android.timetable.R

class ExpressPopup {

    private var popup: PopupWindow? = null

    // Hides the popup automatically shortly after it is shown
    private val timer: CountDownTimer = object : CountDownTimer(500, 15) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            popup?.dismiss()
        }
    }

    fun show(view: View) {
        // The first call creates the window. A repeat call dismisses it and cancels the running
        // countdown, so the 500 ms restarts from this call.
        if (popup == null) {
            popup = PopupWindow(view.context)
        } else {
            popup?.dismiss()
            timer.cancel()
        }
        val stationWithNFC = view.context.getString(R.string.station_with_nfc)
        val contentView = LayoutInflater.from(view.context).inflate(R.layout.express_popup_layout, null, false)
        contentView.findViewById<TextView>(ViewIds.popupText).text = stationWithNFC
        val offsetX: Int = floatDpToPx(8f)
        val offsetY = floatDpToPx(58f)
        val imageView = contentView.findViewById<ImageView>(ViewIds.popupArrow)
        // The arrow moves left by half the text width minus 6 dp. For example, 200 px of text at
        // density 3 (6 dp = 18 px) gives x = -(100 - 18) = -82.
        imageView.x = -(contentView.findViewById<TextView>(ViewIds.popupText)!!.paint.measureText(stationWithNFC) / 2 - floatDpToPx(6f))
        popup?.contentView = contentView
        popup?.setBackgroundDrawable(null)
        // The popup is shifted 8 dp left and 58 dp up from its normal drop-down spot below view.
        popup?.showAsDropDown(view, -offsetX, -offsetY)
        timer.start()
    }

    companion object
}
