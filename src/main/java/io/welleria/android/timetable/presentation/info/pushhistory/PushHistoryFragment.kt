/*
 * Shows the paged list of past push notifications in a RecyclerView, using the adapter's load-more
 * footer as the paging control. setupViews builds the adapter, hides the list behind a progress
 * bar and routes footer load requests to the presenter. The presenter then drives the view through
 * the PushHistoryView callbacks: each page is appended, an empty page ends paging, a failure marks
 * the footer as failed and shows a toast, and a finished request reveals the list. Row taps either
 * open the main screen with that push or delete it by id.
 */
package io.welleria.android.timetable.presentation.info.pushhistory

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import extensions.hide
import extensions.show
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.WrapContentLinearLayoutManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import app.timetable.main.NavigationIcon
import app.push.PushModel
import app.pushhistory.PushHistoryAdapter
import app.pushhistory.PushHistoryView

class PushHistoryFragment: BaseFragment(), PushHistoryView, OnItemChildClickListener {

    companion object {
        fun newInstance() = PushHistoryFragment()
    }

    @InjectPresenter
    lateinit var presenter: PushHistoryPresenter

    /**
     * This and the next two properties look the view up on every access through requireView(), so
     * they throw if used while the fragment has no view.
     */
    private val list: RecyclerView
        get() = requireView().findViewById(ViewIds.recycler_view)

    private val progressBar: ProgressBar
        get() = requireView().findViewById(ViewIds.loading_view)

    private val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    /**
     * Called after an empty page. loadMoreEnd(true) ends paging and hides the footer.
     */
    override fun showEmptyState() {
        (list.adapter as PushHistoryAdapter).loadMoreModule.loadMoreEnd(true)
    }

    override fun hideEmptyState() {

    }

    override fun showProgress() {
        (list.adapter as PushHistoryAdapter).loadMoreModule.loadMoreToLoading()
    }

    /**
     * The presenter calls this once each page request finishes, whether it succeeded or failed, so
     * the list stays hidden only until the first response.
     */
    override fun hideProgress() {
        list.show()
        progressBar.hide()
    }

    /**
     * The clicked view's id picks the action. The position is passed along with a delete so the
     * same row can later be removed from the adapter.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val push = (adapter as PushHistoryAdapter).data[position] as PushModel
        when (view.id) {
            R.id.notification_layout -> {
                presenter.openMainWithPush(requireActivity(), push)
            }
            R.id.right -> {
                presenter.deletePush(push.id, position)
            }
        }
    }

    @ProvidePresenter
    fun createPresenter(): PushHistoryPresenter { return PushHistoryPresenter() }

    /**
     * addData appends to the rows already shown, so pages accumulate in request order.
     * loadMoreComplete then returns the footer to its idle state so it can be used again.
     */
    override fun showPushes(pushes: List<PushModel>) {
        (list.adapter as PushHistoryAdapter).apply {
            addData(pushes)
            loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * The presenter calls this after a successful delete, and it removes the row at the position
     * captured when the row was clicked.
     */
    override fun showErrorText(position: Int) {
        (list.adapter as PushHistoryAdapter).apply {
            removeAt(position)
        }
    }

    /**
     * The presenter calls this when a delete fails, and it shows a toast.
     */
    override fun showPushAt(position: Int) {
        Toast.makeText(requireContext(), getString(R.string.push_load_more_failed), Toast.LENGTH_LONG).show()
    }

    /**
     * The presenter calls this when loading a page fails. loadMoreFail puts the footer into its
     * failed state.
     */
    override fun hideRefresh() {
        (list.adapter as PushHistoryAdapter).apply {
            loadMoreModule.loadMoreFail()
        }
        Toast.makeText(requireContext(), getString(R.string.push_history_load_failed), Toast.LENGTH_LONG).show()
    }

    override fun showNotificationsDisabled() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /* ************************************************************************************ */
    /*                                      SETUP VIEW                                      */
    /* ************************************************************************************ */

    override fun getLayoutId(): Int = R.layout.fragment_push_history

    /**
     * Ordering: the listener is registered before the footer is put into its loading state, and
     * the list stays hidden behind the progress bar until hideProgress runs.
     */
    override fun setupViews() {
        setGrayToolbar(toolbar, NavigationIcon.BACK_BUTTON, getString(R.string.push_history_title))

        list.layoutManager = WrapContentLinearLayoutManager(requireContext())

        val adapter = PushHistoryAdapter()
        adapter.setOnItemChildClickListener(this)
        list.adapter = adapter
        (list.adapter as PushHistoryAdapter).loadMoreModule.isEnableLoadMoreEndClick = false
        (list.adapter as PushHistoryAdapter).loadMoreModule.isAutoLoadMore = false
        (list.adapter as PushHistoryAdapter).loadMoreModule.setOnLoadMoreListener {
            presenter.onLoadMoreRequested()
        }
        (list.adapter as PushHistoryAdapter).loadMoreModule.loadMoreToLoading()

        progressBar.show()
        list.hide()
    }
}
