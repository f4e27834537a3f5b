/*
 * A ripple shape draws one frame at a given fraction and supplies its own interpolator and
 * duration.
 */
package app.ripple

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface RippleEffect {
    fun draw(canvas: Canvas, point: PointF, fraction: Float, paint: Paint)
    val interpolator: TimeInterpolator
    val duration: Long
}
