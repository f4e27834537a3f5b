// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule (not served on Maven Central):
// a footer row that shows loading, "no more" or a failure, and asks the listener for the next page.
package com.chad.library.adapter.base.module

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class BaseLoadMoreModule(private val adapter: BaseQuickAdapter<*, *>) {

    enum class LoadMoreStatus { Complete, Loading, Fail, End }

    var loadMoreStatus = LoadMoreStatus.Complete
        private set
    var isEnableLoadMore = false
        set(value) {
            val had = hasLoadMoreView()
            field = value
            if (had != hasLoadMoreView()) adapter.notifyDataSetChanged()
        }
    var isAutoLoadMore = true
    var isEnableLoadMoreEndClick = false
    private var isLoadEndMoreGone = false
    private var listener: OnLoadMoreListener? = null

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        this.listener = listener
        isEnableLoadMore = true
    }

    fun hasLoadMoreView(): Boolean =
        listener != null && isEnableLoadMore && !(loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone)

    /**
     * The footer in this stub is a bare TextView with fixed English text, unlike the library,
     * whose default footer is a layout view with separate loading, failed and end states.
     */
    internal fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    internal fun bind(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView as TextView
        view.text = when (loadMoreStatus) {
            LoadMoreStatus.Complete -> "Load more"
            LoadMoreStatus.Loading -> "Loading…"
            LoadMoreStatus.Fail -> "Could not load, tap to try again"
            LoadMoreStatus.End -> "No more items"
        }
        view.setOnClickListener {
            if (loadMoreStatus == LoadMoreStatus.Fail ||
                (loadMoreStatus == LoadMoreStatus.Complete) ||
                (loadMoreStatus == LoadMoreStatus.End && isEnableLoadMoreEndClick)) loadMoreToLoading()
        }
    }

    internal fun autoLoadMore(position: Int) {
        if (!isAutoLoadMore || !hasLoadMoreView() || loadMoreStatus != LoadMoreStatus.Complete) return
        if (position < adapter.itemCount - 1) return
        loadMoreStatus = LoadMoreStatus.Loading
        listener?.onLoadMore()
    }

    internal fun reset() {
        if (loadMoreStatus == LoadMoreStatus.End) loadMoreStatus = LoadMoreStatus.Complete
    }

    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        // Each status change in this stub redraws the whole list, where the library updates only
        // the footer row.
        adapter.notifyDataSetChanged()
        listener?.onLoadMore()
    }

    fun loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete
        adapter.notifyDataSetChanged()
    }

    @JvmOverloads
    fun loadMoreEnd(gone: Boolean = false) {
        isLoadEndMoreGone = gone
        loadMoreStatus = LoadMoreStatus.End
        adapter.notifyDataSetChanged()
    }

    fun loadMoreFail() {
        loadMoreStatus = LoadMoreStatus.Fail
        adapter.notifyDataSetChanged()
    }
}
