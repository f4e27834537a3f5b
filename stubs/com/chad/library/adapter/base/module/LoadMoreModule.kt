// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule marker (not served on Maven Central):
// an adapter implementing it gets a loadMoreModule.
package com.chad.library.adapter.base.module

interface LoadMoreModule
