/*
 * Shows tutorial screenshots. The view caps its height at the screen height minus a margin and
 * scales the drawable evenly from the top-left corner. The image covers the whole padded content
 * area, and the part that overflows on the right or bottom is cut off.
 */
package io.welleria.android.timetable.presentation.tutorial.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.welleria.android.timetable.R
import kotlin.math.min

class TutorialImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        // The MATRIX scale type makes the view draw with the imageMatrix that applyFitScale sets.
        scaleType = ScaleType.MATRIX
        val margin = resources.getDimension(R.dimen.tutorial_screen_example_margin).toInt()
        // This cap is read once, when the view is built, from the display height at that moment.
        maxHeight = resources.displayMetrics.heightPixels - margin
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: the parent offers 2000 px and maxHeight is 1800, so the view is measured with
        // AT_MOST 1800.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                min(MeasureSpec.getSize(heightMeasureSpec), maxHeight),
                MeasureSpec.AT_MOST
            )
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Scale is recomputed after every layout, since the final width and height are only known
        // at this point.
        applyFitScale()
    }

    private fun applyFitScale() {
        drawable?.let { drawable ->
            // Видимая зона
            val contentWidth = width - paddingLeft - paddingRight
            val contentHeight = height - paddingTop - paddingBottom
            // Исходные размеры
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Берём больший коэффициент масштаба, чтобы картинка заполнила видимую зону целиком
            val scale: Float =
                if (drawableWidth * contentHeight > drawableHeight * contentWidth) {
                    contentHeight.toFloat() / drawableHeight
                } else {
                    contentWidth.toFloat() / drawableWidth
                }
            imageMatrix.setScale(scale, scale)
        }
    }


}
