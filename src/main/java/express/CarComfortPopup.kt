/*
 * Shows a short-lived tooltip with an amenity's description next to the tapped icon. A single
 * PopupWindow is created on the first show and reused afterwards. Each show dismisses any visible
 * popup, cancels the countdown, inflates fresh content and shifts it left by half the text width.
 * It then starts a 500 ms timer whose finish dismisses the popup.
 */
package express

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.drawer.DefaultDrawerScreen
import app.drawer.DrawerAppScreen
import app.util2.floatDpToPx
import io.welleria.android.timetable.R
import rail.ticket.CompartmentAmenity

class CarComfortPopup(screen: DrawerAppScreen) {
    /**
     * Only onFinish matters: after POPUP_SHOW_TIME it dismisses the popup, and the ticks every 15
     * ms are ignored.
     */
    private val timer = object : CountDownTimer(
        POPUP_SHOW_TIME, TIMER_INTERVAL
    ) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            if (popupWindow != null)
                popupWindow?.dismiss()
        }
    }

    // Arrow position in dp, depends on the screen the popup is shown on
    private var arrowOffset: Int
    /**
     * Null until the first show; every later show reuses the same window.
     */
    private var popupWindow: PopupWindow? = null

    init {
        arrowOffset = if (screen is DefaultDrawerScreen) {
            24
        } else {
            40
        }
    }

    fun show(view: View, carComfort: CompartmentAmenity) {
        // Because the window is reused, a second tap within 500 ms replaces the first popup and
        // restarts the timer instead of stacking windows.
        if (popupWindow == null) {
            popupWindow = PopupWindow(view.context)
        } else {
            popupWindow?.dismiss()
            timer.cancel()
        }

        val popupText = view.context.getString(carComfort.descResId)
        val popupView = LayoutInflater.from(view.context).inflate(
            R.layout.express_popup_layout, null, false
        )
        val tvPopupText = popupView.findViewById<TextView>(R.id.tvText)

        tvPopupText.text = popupText
        // Half the measured text width in pixels. For example, text 200 px wide gives 100, so the
        // popup starts 100 px left of the anchor.
        val popupXOffset: Int =
            (tvPopupText.paint.measureText(popupText) / 2).toInt()
        // Passed negated to showAsDropDown, which lifts the popup from below the anchor to overlap
        // or sit above it.
        val popupYOffset = 58f.floatDpToPx()

        // The popup's left edge relative to the icon's parent is the arrow offset plus the icon's
        // x, minus half the text. For example, if floatDpToPx gives 48 for the offset, view.x is
        // 20 and half the text is 100, then popupX is -32.
        val popupX: Float = arrowOffset.toFloat().floatDpToPx() + view.x - popupXOffset

        // The arrow image's x is set only when popupX is negative; otherwise the arrow keeps its
        // layout position.
        if (popupX < 0) {
            val arrowImageView = popupView.findViewById<ImageView>(R.id.ivArrow)
            arrowImageView.x = popupX
        }

        popupWindow?.contentView = popupView
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAsDropDown(view, -popupXOffset, -popupYOffset)
        timer.start()
    }

    companion object {
        /**
         * Popup lifetime in milliseconds. TIMER_INTERVAL is the tick period, which onTick ignores.
         */
        private const val POPUP_SHOW_TIME = 500L
        private const val TIMER_INTERVAL = 15L
    }
}
