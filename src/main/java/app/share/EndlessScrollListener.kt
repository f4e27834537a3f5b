/*
 * Turns RecyclerView scroll events into paging callbacks: on every scroll it reads the
 * LinearLayoutManager's visible window and consults the subclass hooks for the loading flag and
 * the minimum list size. It then calls onLoadMore at the end of the list, and separately calls
 * onScrolledPastEnd when the last item is out of view.
 */
package app.share

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        // Check if the user has scrolled to the end of the list
        if (((visibleItemCount + firstVisibleItem) >= totalItemCount) &&
            (firstVisibleItem >= 0) &&
            (totalItemCount >= getVisibleThreshold()) &&
            isLoading()
        ) {
            // With 5 children starting at position 15 and 20 items, 15 + 5 >= 20 counts as the
            // end; the threshold must also be at most 20 and isLoading() must be true.
            onLoadMore()
        }

        // Check if the last item of the list is not visible
        if (totalItemCount - lastVisibleItem > 1) {
            // An empty list reports -1 as the last visible position, so 0 - (-1) = 1 does not
            // fire, while 20 items with item 17 last visible (20 - 17 = 3) does.
            onScrolledPastEnd()
        }
    }

    protected abstract fun isLoading(): Boolean

    protected abstract fun onLoadMore()

    protected abstract fun onScrolledPastEnd()

    protected abstract fun getVisibleThreshold(): Int
}
