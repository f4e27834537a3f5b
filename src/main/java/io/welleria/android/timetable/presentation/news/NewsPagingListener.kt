/*
 * Ties RecyclerView scrolling to NewsPresenter's paging through the fragment. The
 * EndlessScrollListener base asks isLoading and the threshold, and calls onLoadMore and
 * onScrolledPastEnd.
 */
package io.welleria.android.timetable.presentation.news

import androidx.recyclerview.widget.LinearLayoutManager
import app.share.EndlessScrollListener

class NewsPagingListener(layoutManager: LinearLayoutManager, private val fragment: NewsFragment) :
    EndlessScrollListener(layoutManager) {

    /**
     * 20 equals the page size used by the presenter's paginator.
     */
    override fun getVisibleThreshold(): Int = 20

    override fun isLoading(): Boolean {
        return fragment.presenter.canLoadMore()
    }

    override fun onLoadMore() {
        fragment.presenter.loadNextPage()
    }

    override fun onScrolledPastEnd() {
        fragment.presenter.resetLoading()
    }
}
