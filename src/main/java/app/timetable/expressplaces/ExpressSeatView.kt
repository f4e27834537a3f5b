/*
 * Setting seat binds it at once: layout size, image and rotation, and title text, size, gravity
 * and padding. Assigning null keeps whatever was bound before.
 */
package app.timetable.expressplaces

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.express2.ExpressSeatViewData
import io.welleria.android.timetable.R

/**
 * One element of a car scheme: its image (seat, table, wc ...) with the seat number and price
 * drawn over it. ExpressSchemeView places it at the seat's scaled position.
 */
class ExpressSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_express_seat, this, true)
    }

    var seat: ExpressSeatViewData? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    private fun bind(seat: ExpressSeatViewData) {
        layoutParams = LayoutParams(seat.width, seat.height)
        with(findViewById<ImageView>(R.id.image)) {
            // An imageResId of 0 clears the image, so none stays from an earlier bind.
            if (seat.imageResId != 0) setImageResource(seat.imageResId) else setImageDrawable(null)
            rotation = seat.rotate.toFloat()
        }
        with(findViewById<TextView>(R.id.title)) {
            // An empty price leaves only the title; otherwise, title "12" with price "950" becomes
            // "12\n950".
            text = if (seat.price.isEmpty()) seat.title else "${seat.title}\n${seat.price}"
            // A size of 0 or less keeps the TextView's current size; other sizes are in pixels.
            if (seat.titleTextSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, seat.titleTextSize)
            gravity = seat.gravity
            setPadding(seat.paddingLeft, seat.paddingTop, seat.paddingRight, seat.paddingBottom)
        }
    }
}
