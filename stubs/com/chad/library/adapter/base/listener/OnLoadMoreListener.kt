// Stand-in for BaseRecyclerViewAdapterHelper's OnLoadMoreListener (not served on Maven Central).
package com.chad.library.adapter.base.listener

fun interface OnLoadMoreListener {
    fun onLoadMore()
}
