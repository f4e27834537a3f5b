/*
 * Lays out a car's seats as absolutely positioned children scaled to the screen width, and
 * forwards seat taps to onSeatListener. bind stores the scheme and seats, recomputes the scale and
 * rebuilds every child, so screenWidth must be set before bind. The listener's return value picks
 * the icon: 1 shows the selected image, 0 the normal one and anything else leaves it.
 * Business-class seats are updated together.
 */
package io.welleria.android.timetable.presentation.express.places

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util2.floatDpToPx
import app.util2.pxFromSystemDimension
import app.timetable.expressplaces.ExpressSeatView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.CarScheme
import app.express2.ExpressSeatViewData
import rail.ticket.ExpressClass

class ExpressSchemeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var scale: Float = 1f

    var screenWidth: Int = 0

    private var carScheme: CarScheme = CarScheme()
    private var seats: List<ExpressSeatViewData> = emptyList()
    var onSeatListener: ((ExpressSeatViewData) -> Int)? = null

    private fun updateScale() {
        val carScheme = carScheme
        val schemeWidth = carScheme.frame?.width ?: 1
        // Scale maps scheme units to pixels across the screen minus 80dp, e.g. 1080px minus 240px
        // over a frame width of 840 gives 1.0; a missing frame divides by 1.
        scale = (screenWidth - 80f.floatDpToPx()).toFloat() / schemeWidth
    }

    fun bind(
        carScheme: CarScheme,
        seats: List<ExpressSeatViewData>
    ) {
        this.carScheme = carScheme
        this.seats = seats

        updateScale()
        redrawSeats()
    }

    private fun redrawSeats() {
        removeAllViews()

        for (seat in seats) {
            addSeatView(seat)
        }
    }

    private fun addSeatView(seat: ExpressSeatViewData) {
        val seatView = ExpressSeatView(context)

        // The seat data itself is rescaled, and the seat view reads it afterwards.
        seat.width = (seat.width * scale).toInt()
        seat.height = (seat.height * scale).toInt()

        seatView.seat = seat
        // The tag lets updateClassViews find every business seat in business class.
        if (seat.isBusinessSeatInBusiness) {
            seatView.tag = ExpressClass.CLASS_BIZ
        }

        if (seat.enableClickListener) {
            // The click listener sits on the inner image, which carries the seat data as its tag
            // for seatClickListener.
            with(seatView.findViewById<ImageView>(R.id.image)) {
                tag = seat
                setOnClickListener(seatClickListener)
            }
        }

        addView(seatView)

        // Positions are scaled the same way as sizes.
        seatView.x = seat.x * scale
        seatView.y = seat.y * scale
    }

    init {
        // Lets seat views draw beyond the layout's bounds.
        clipChildren = false
        clipToPadding = false
    }

    private val seatClickListener = OnClickListener { view ->
        val seat = view.tag as ExpressSeatViewData
        // With no listener the state is -1 and the icon stays unchanged.
        val state = onSeatListener?.invoke(seat) ?: -1
        updateSeatViewState(view, seat.classType, state)
    }

    private fun updateClassViews(classType: ExpressClass, state: Int) {
        // Scans all children for those tagged with the given class.
        for (index in 0 .. childCount - 1) {
            if (getChildAt(index).tag == classType) {
                updateSeatIcon(getChildAt(index), classType, state)
            }
        }
    }

    private fun updateSeatIcon(view: View, classType: ExpressClass, state: Int) {
        val image = view.findViewById<ImageView>(R.id.image)
        if (state == 0) {
            image.setImageResource(classType.classImageResId)
        } else if (state == 1) {
            image.setImageResource(classType.classSelectedImageResId)
        }
    }

    private fun updateSeatViewState(view: View, classType: ExpressClass, state: Int) {
        if (classType == ExpressClass.CLASS_BIZ) {
            updateClassViews(classType, state)
        } else {
            updateSeatIcon(view, classType, state)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val scheme = carScheme.frame
        if (scheme != null) {
            val schemeWidth = scheme.width
            val schemeHeight = scheme.height

            val finalWidth = measuredWidth
            // Height follows the frame's aspect ratio with integer division, e.g. width 1000 and
            // frame 500×200 give 400, plus an extra 48 units converted by pxFromSystemDimension.
            val finalHeight = finalWidth * schemeHeight / schemeWidth

            setMeasuredDimension(measuredWidth, finalHeight + 48.pxFromSystemDimension().toInt())
        }
    }
}
