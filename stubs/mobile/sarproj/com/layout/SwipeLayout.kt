// Stands in for the SwipeLayout widget of mobile.sarproj.com.layout (swipe-to-reveal list rows),
// which is not served: a plain FrameLayout that stays closed; swiping can be switched on and off.
package mobile.sarproj.com.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isEnabledSwipe: Boolean = true
        private set

    private var open = false

    fun setEnabledSwipe(enabled: Boolean) {
        isEnabledSwipe = enabled
    }

    fun isClosed(): Boolean = !open

    fun close(animated: Boolean) {
        open = false
    }

    /** Views whose horizontal drag scrolls their content instead of swiping the row. */
    fun addDragView(view: View) {
    }
}
