/*
 * Shows lateness references in one list that switches between two adapters, one for active records
 * and one for inactive ones, following the presenter's selected type. Each render splits the full
 * refs list by the active flag into both adapters, diffs against the earlier data, and sets their
 * load-more footers from the pagination. Header tabs, footer taps, error-widget buttons and row
 * clicks all become RefAction events for the presenter. Views come from a cache that is cleared in
 * onDestroyView.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.WrapContentLinearLayoutManager
import io.welleria.android.timetable.presentation.info.lateness.widget.LatenessFullScreenErrorWidget
import moxy.presenter.InjectPresenter
import app.lateness2.LatenessRef
import app.lateness.LatenessState
import app.lateness.LatenessView
import app.lateness.RefAction
import app.lateness.RefsAdapter as LatenessListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import views.ViewUtils

class LatenessListFragment : BaseFragment(), LatenessView, OnItemChildClickListener {

    @InjectPresenter
    lateinit var presenter: LatenessListPresenter

    // Views looked up by id, kept until the view is destroyed
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Shared by both adapters; the setDiffNewData calls in render depend on it being set.
     */
    private val itemDiffCallback: DiffUtil.ItemCallback<LatenessRef> = ItemDiffCallback()
    private val activeAdapter: LatenessListAdapter
    private val inactiveAdapter: LatenessListAdapter

    init {
        activeAdapter = LatenessListAdapter(true, false)
        activeAdapter.setDiffCallback(itemDiffCallback)
        activeAdapter.setOnItemChildClickListener(this)
        // Loading more is not automatic: the listener fires only when the footer is tapped, and
        // for this adapter it sends RefAction.Cancel.
        activeAdapter.loadMoreModule.isEnableLoadMoreEndClick = true
        activeAdapter.loadMoreModule.isAutoLoadMore = false
        activeAdapter.loadMoreModule.setOnLoadMoreListener { presenter.processEvent(RefAction.Cancel) }
        inactiveAdapter = LatenessListAdapter(false, true)
        inactiveAdapter.setDiffCallback(itemDiffCallback)
        inactiveAdapter.setOnItemChildClickListener(this)
        inactiveAdapter.loadMoreModule.isEnableLoadMoreEndClick = true
        inactiveAdapter.loadMoreModule.isAutoLoadMore = false
        // A footer tap on the inactive adapter sends RefAction.Retry instead.
        inactiveAdapter.loadMoreModule.setOnLoadMoreListener { presenter.processEvent(RefAction.Retry) }
    }

    override fun findCachedView(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                cache[id] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_lateness_list
    }

    override fun setupViews() {
        super.setupViews()
        val recycler = findCachedView(ViewIds.recycler_view) as RecyclerView
        recycler.layoutManager = WrapContentLinearLayoutManager(getContext())
        // The active adapter is shown first; render swaps it when the selected type changes.
        recycler.setAdapter(activeAdapter)
        val toolbar = findCachedView(ViewIds.toolbar) as Toolbar
        val title = getString(R.string.lateness_list_title)
        setGrayToolbar(toolbar, title = title)
        val headerWidget = findCachedView(ViewIds.header) as LatenessListHeaderWidget
        // The first listener sends RefAction.Back and the second sends RefAction.Refresh.
        headerWidget.setTabSelectionListeners(
            { presenter.processEvent(RefAction.Back) },
            { presenter.processEvent(RefAction.Refresh) }
        )
    }

    override fun render(state: LatenessState) {
        when (state.selectedRefsType) {
            LatenessState.RefsType.ACTIVE -> {
                val recycler = findCachedView(ViewIds.recycler_view) as RecyclerView
                // The adapter is swapped only when it differs by identity, so repeated renders do
                // not reset the list and its scroll position.
                if (recycler.getAdapter() !== activeAdapter) recycler.setAdapter(activeAdapter)
            }
            LatenessState.RefsType.INACTIVE -> {
                val recycler = findCachedView(ViewIds.recycler_view) as RecyclerView
                if (recycler.getAdapter() !== inactiveAdapter) recycler.setAdapter(inactiveAdapter)
            }
        }

        // A load error shows the full-screen error widget over the list; its two buttons send
        // Close and Dismiss.
        if (state.loadListError != null) {
            val errorWidget = findCachedView(ViewIds.error_layout) as LatenessFullScreenErrorWidget
            ViewUtils.setVisible(errorWidget, true)
            errorWidget.showError(
                state.loadListError,
                { presenter.processEvent(RefAction.Close) },
                { presenter.processEvent(RefAction.Dismiss) }
            )
        } else {
            ViewUtils.setVisible(findCachedView(ViewIds.error_layout) as LatenessFullScreenErrorWidget, false)
        }

        val activePagination = state.activeRefsPagination
        if (activePagination != null) {
            val refs = state.refs
            // Both adapters are filled from the same refs list on every render, split by the
            // active flag, whichever tab is shown.
            val activeRefs = refs.filter { ref -> ref.active }
            val activeList = activeRefs.toMutableList()
            // The first fill uses setList; later fills use setDiffNewData, so only changed rows
            // are updated, matched by ItemDiffCallback.
            if (activeAdapter.data.isEmpty()) {
                activeAdapter.setList(activeList)
            } else {
                activeAdapter.setDiffNewData(activeList)
            }
            // currentPage counts from zero. With currentPage 2 and totalPages 3 the last page is
            // loaded and the footer is ended; otherwise it is marked complete. While loadMore is
            // true the footer is left as it is.
            if (!state.loadMore && (activePagination.currentPage + 1) == activePagination.totalPages) {
                activeAdapter.loadMoreModule.loadMoreEnd(true)
            } else if (!state.loadMore) {
                activeAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        val inactivePagination = state.inactiveRefsPagination
        if (inactivePagination != null) {
            val refs2 = state.refs
            val inactiveRefs = refs2.filter { ref -> !ref.active }
            val inactiveList = inactiveRefs.toMutableList()
            if (inactiveAdapter.data.isEmpty()) {
                inactiveAdapter.setList(inactiveList)
            } else {
                inactiveAdapter.setDiffNewData(inactiveList)
            }
            // The same end check for the inactive list, using its own pagination.
            if (!state.loadMore && (inactivePagination.currentPage + 1) == inactivePagination.totalPages) {
                inactiveAdapter.loadMoreModule.loadMoreEnd(true)
            } else if (!state.loadMore) {
                inactiveAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        val currentAdapter = (findCachedView(ViewIds.recycler_view) as RecyclerView).getAdapter() as LatenessListAdapter
        // With zero or one rows in the shown adapter, the app bar is expanded with animation, so
        // the header is not left collapsed over a nearly empty list.
        if (currentAdapter.data.size < 2) {
            val appBarLayout = findCachedView(ViewIds.app_bar) as AppBarLayout
            appBarLayout.setExpanded(true, true)
        }
    }

    override fun showEmptyState() {
        val message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0441\u043f\u0440\u0430\u0432\u043a\u0443, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435"
        // Shown as a long toast; the text is fixed in code rather than taken from a string
        // resource.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from whichever adapter raised the click, so position indexes that
        // adapter's own filtered data.
        val item = (adapter as LatenessListAdapter).data.get(position) as LatenessRef
        when (view.getId()) {
            // Tapping the ref widget opens the ref and tapping the right view deletes it, both by
            // id; other child ids are ignored.
            R.id.ref_widget -> {
                presenter.processEvent(RefAction.OpenRef(item.id))
            }
            R.id.right -> {
                presenter.processEvent(RefAction.DeleteRef(item.id))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
