/*
 * Draws a ripple frame as a circle whose radius grows linearly with the animation fraction. It
 * defaults to a 500 ms duration and a decelerating interpolator.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class CircleRippleEffect(
    private val radius: Float,
    override val duration: Long = DEFAULT_DURATION,
    override val interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
) : RippleEffect {

    override fun draw(canvas: Canvas, point: PointF, fraction: Float, paint: Paint) {
        // For radius 40f and fraction 0.5, the circle is drawn with radius 20 centred on point.
        canvas.drawCircle(point.x, point.y, radius * fraction, paint)
    }

    companion object {
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        private val DEFAULT_INTERPOLATOR = DecelerateInterpolator(2f)
    }
}
