/*
 * Applies the spin as an Animation, using a Camera each frame to build a 3D projection into the
 * transformation matrix.
 */
package ui.animation2

import android.graphics.Camera
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * An animation that turns the view a full circle around its Y axis,
 * with the camera moved back by the view's width.
 */
class FlipAnimation(
    view: View
) : Animation() {

    private val fromDegrees = 0f
    private val toDegrees = 360f

    /**
     * Pivot and depth are read from the view at construction, so it must already be laid out. A
     * view of width 0 gives a pivot of 0 and a depth of 0.
     */
    private val centerX: Float = view.width / 2.0f
    private val centerY: Float = view.height / 2.0f
    private val depth : Float = view.width.toFloat()

    private var camera: Camera? = null

    /**
     * The Camera is created here, and applyTransformation depends on initialize having run first.
     */
    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
        camera = Camera()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The angle is linear in the interpolated time. For example, 0.25 gives 90°, 0.5 gives
        // 180° and 1.0 gives 360°.
        val degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime

        val centerX = centerX
        val centerY = centerY
        val camera = camera!!

        camera.setLocation(0.0f, 0.0f, -this.depth)
        val matrix = t.matrix
        // save and restore undo the rotation after its matrix is copied, so each frame starts
        // again from an unrotated camera.
        camera.save()
        camera.rotateY(degrees)
        camera.getMatrix(matrix)
        camera.restore()
        // These two translations make the rotation pivot on the view centre: the centre moves to
        // the origin first and back afterwards. For a 200×100 view that is (-100,-50), then
        // (+100,+50).
        matrix.preTranslate(-centerX, -centerY)
        matrix.postTranslate(centerX, centerY)
    }
}
