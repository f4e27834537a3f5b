// Stand-in for com.guanaj:easyswipemenulibrary EasySwipeMenuLayout (not served on Maven Central):
// a horizontal row whose content shows first and whose menu views follow it; swiping is not
// animated, the flags are kept for callers.
package com.guanaj.easyswipemenulibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class EasySwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var isCanLeftSwipe = true
        private set
    var isCanRightSwipe = true
        private set

    fun setCanLeftSwipe(canLeftSwipe: Boolean) {
        isCanLeftSwipe = canLeftSwipe
    }

    fun setCanRightSwipe(canRightSwipe: Boolean) {
        isCanRightSwipe = canRightSwipe
    }
}
