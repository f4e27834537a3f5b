/*
 * A frame layout that tilts and shifts its drawing in 3D to follow a finger drag, then springs
 * back on release, while a tap with no drag starts a FlipAnimation instead. onTouchEvent records
 * the drag offset in dx and dy and invalidates. onDraw turns that offset into a Camera rotation
 * and translation on the canvas matrix. On release, two ObjectAnimators run dx and dy back to 0
 * through setDx and setDy, and each call redraws. setEffectsDisabled hands both drawing and touch
 * back to plain FrameLayout behaviour.
 */
package io.welleria.android.timetable.presentation.custom.ticket

import android.annotation.SuppressLint
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import androidx.annotation.Keep
import ui.animation2.FlipAnimation
import io.welleria.android.timetable.R
import kotlin.math.max
import kotlin.math.min

class TicketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * When true, onDraw and onTouchEvent fall through to FrameLayout with no tilt, spring-back or
     * flip.
     */
    private var effectsDisabled = false

    /**
     * Drag offset in pixels, taken as the touch-down point minus the current point, so dragging
     * left or up gives positive values.
     */
    private var dx = 0f
    private var dy = 0f
    /**
     * Set once movement passes 30 px on either axis and held until release, where it chooses
     * between spring-back and flip.
     */
    private var dragging = false

    private var touchStartX = 0f
    private var touchStartY = 0f

    private var interpolator: TimeInterpolator? = null

    private var screenWidth = 0
    private var standardMargin = 0

    /**
     * Pivot for the 3D transform: half the screen width across, and half the view height down.
     */
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()
    private var cameraDepth: Float = 0.toFloat()

    private val camera = Camera()

    init {
        initialize()
    }

    private fun initialize() {
        interpolator = AccelerateDecelerateInterpolator()

        screenWidth = resources.displayMetrics.widthPixels
        standardMargin = resources.getDimensionPixelSize(R.dimen.standard_margin)

        centerX = screenWidth / 2.0f
        // height is still 0 before layout, which is why onDraw recomputes centerY on every frame.
        centerY = height / 2.0f
        cameraDepth = screenWidth.toFloat()
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        if (effectsDisabled) {
            super.onDraw(canvas)
            return
        }
        // Tilts and shifts the ticket in 3D according to the current drag offset
        camera.setLocation(0f, 0f, -cameraDepth)
        // The camera state is saved and restored around the transforms so they don't build up
        // across frames.
        camera.save()

        val dyAbs = Math.abs(dy)
        val dxAbs = Math.abs(dx)

        // Signed square-root damping: dy = 60 gives sqrt(900) = 30, dy = -60 gives -30, and
        // offsets under 0.1 give 0.
        var translationY = if (dyAbs < 0.1) 0f else ((dy / dyAbs) * Math.sqrt(dyAbs * 15.0)).toFloat()
        // Only the negative shift is clamped, at three standard margins; positive shift is not
        // limited.
        if (translationY < 0) {
            translationY = max(-3 * standardMargin.toFloat(), translationY)
        }

        // Pushes the view away in z by three times the horizontal drag.
        camera.translate(0.0f, translationY, 3 * dxAbs)
        // A drag of half the screen width turns 45 degrees about y, with a 4.5 degree roll about
        // z.
        val rotationY = 90f * dx / screenWidth
        camera.rotate(0f, rotationY, (rotationY * 0.1).toFloat())

        val matrix = canvas.matrix
        camera.getMatrix(matrix)
        camera.restore()
        centerY = height / 2.0f

        // Moves the pivot to the origin before the camera matrix and back after it, so the
        // rotation centres on (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
        canvas.setMatrix(matrix)
        super.onDraw(canvas)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (effectsDisabled)
            return super.onTouchEvent(event)

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
                dx = 0.0f
                dy = 0.0f
                dragging = false
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                val eventX = event.x
                val eventY = event.y

                dx = touchStartX - eventX
                dy = touchStartY - eventY
                dragging = dragging or (Math.abs(dx) > 30.0f) or (Math.abs(dy) > 30.0f)
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // Duration scales with drag size: dx of half the screen gives 150 ms, and dy
                    // of three standard margins or more gives 100 ms. The larger value is used for
                    // both animators, so they finish together.
                    val radiusDuration = 300 * min(1.0f, Math.abs(dx) / screenWidth)
                    val rotationDuration = 100 * min(1.0f, Math.abs(dy) / (3 * standardMargin))

                    val duration = max(radiusDuration.toLong(), rotationDuration.toLong())

                    // ObjectAnimator finds setDx by the property name "dx".
                    val radiusAnimator = ObjectAnimator.ofFloat(this, "dx", dx, 0f)
                    radiusAnimator.interpolator = interpolator
                    radiusAnimator.setDuration(duration).start()

                    val rotationAnimator = ObjectAnimator.ofFloat(this, "dy", dy, 0f)
                    rotationAnimator.interpolator = interpolator
                    rotationAnimator.setDuration(duration).start()
                } else {
                    // A tap with no drag runs a FlipAnimation of this view for 1000 ms and holds
                    // its end state.
                    val animation = FlipAnimation(this)
                    animation.duration = 1000
                    animation.fillAfter = true
                    val set = AnimationSet(true)
                    set.interpolator = AccelerateDecelerateInterpolator()
                    set.addAnimation(animation)
                    startAnimation(set)
                }
                dragging = false
            }
        }
        // Returns true for every event, so later events of the gesture keep coming here.
        return true
    }

    @Keep
    fun setDx(dx: Float) {
        this.dx = dx
        invalidate()
    }

    @Keep
    fun setDy(dy: Float) {
        this.dy = dy
        invalidate()
    }

    /**
     * Does not invalidate, so the change shows on the next draw or touch.
     */
    fun setEffectsDisabled(effectsDisabled: Boolean) {
        this.effectsDisabled = effectsDisabled
    }

    companion object
}
