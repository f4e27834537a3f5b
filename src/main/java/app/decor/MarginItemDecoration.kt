/*
 * Adds pixel spacing around each RecyclerView item. The constructor turns up to three dimension
 * resources into pixels once, and getItemOffsets applies them on every layout pass. Every item
 * gets equal left, right and bottom insets, and only the item at adapter position 0 gets a top
 * inset.
 */
package app.decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration(
    private val context: Context,
    @DimenRes firstVerticalMarginRes: Int?,
    @DimenRes horizontalMarginRes: Int?,
    @DimenRes verticalMarginRes: Int?,
) : RecyclerView.ItemDecoration() {
    private var firstVerticalMargin: Int? = 0
    private var horizontalMargin = 0
    private var verticalMargin = 0

    /**
     * A null resource id leaves its margin at 0. getDimensionPixelSize rounds to whole pixels, so
     * 8dp at density 2.0 gives 16.
     */
    init {
        if (firstVerticalMarginRes != null) {
            firstVerticalMargin = context.resources.getDimensionPixelSize(firstVerticalMarginRes)
        }
        if (horizontalMarginRes != null) {
            horizontalMargin = context.resources.getDimensionPixelSize(horizontalMarginRes)
        }
        if (verticalMarginRes != null) {
            verticalMargin = context.resources.getDimensionPixelSize(verticalMarginRes)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the first item gets its own top margin
        val top = if (parent.getChildAdapterPosition(view) == 0) {
            // getChildAdapterPosition returns NO_POSITION (-1) for a view with no known adapter
            // position, so such a view gets top 0 like later items.
            firstVerticalMargin ?: verticalMargin
        } else {
            0
        }

        // Vertical space comes only from the bottom inset, so two neighbouring items are
        // verticalMargin apart, not twice that.
        outRect.run {
            this.top = top
            left = horizontalMargin
            right = horizontalMargin
            bottom = verticalMargin
        }
    }
}
