/*
 * Shows one tab's tickets in a RecyclerView with pull-to-refresh, a loader row and paging by
 * scroll, plus swipe-left removal on the OTHER tab. The tab arrives as a serialized TicketsTab
 * argument. onPostCreate reads it to set the presenter's type and build the adapter, and
 * setupViews then attaches that adapter, a layout manager and the swipe handler to the view.
 * Loading starts only for the page the user can see, through either setUserVisibleHint or
 * onPostCreate. TicketPagePresenter drives the list through the TalvoVoTicketsView callbacks, and
 * clicks, swipes and scroll events flow back to it.
 */
package io.welleria.android.timetable.presentation.mytickets.item

import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.decor.MarginItemDecoration
import io.welleria.android.timetable.R
import app.model2.Ticket2
import app.model2.TicketRecord
import moxy.presenter.InjectPresenter
import app.share.EndlessScrollListener
import resources.ViewIds
import express.returntickets.TalvoVoTicketsView
import express.returntickets.TicketsAdapter
import app.order.model.TicketsTab
import app.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable

class TicketPageFragment : BaseFragment(), TalvoVoTicketsView {

    companion object {
        fun newInstance(ticketType: TicketsTab): TicketPageFragment {
            val args = Bundle()
            // The key must match the one read in onPostCreate and setupViews.
            args.putSerializable("TICKETS_TYPE_KEY", ticketType)
            val fragment = TicketPageFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ticket_page
    }

    @InjectPresenter
    var presenter: TicketPagePresenter? = null
    /**
     * Kept so that close() can build a scroll listener for the current list; it is null outside
     * the view's lifetime.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Created in onPostCreate, and reading it earlier throws UninitializedPropertyAccessException.
     * It outlives the view and is reattached in each setupViews.
     */
    private lateinit var ticketAdapter: TicketsAdapter

    /**
     * Held so that onDialogDismissed can dismiss the last dialog shown by hideError.
     */
    private var dialog: AlertDialog? = null
    private val disposables = CompositeDisposable()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager flags the current page here. Together with the check in onPostCreate, this
        // starts loading for the visible page whether the hint arrives before or after the type
        // and adapter are set.
        if (isVisibleToUser) {
            presenter?.loadInitialPage()
        }
    }

    override fun setRefreshing4(refreshing: Boolean) {
        // Posting defers the adapter change to the main thread's queue, after the current layout
        // or scroll pass. getView()!! throws if the view is gone.
        getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view).post(
            Runnable { updateAdapterLoading(refreshing) })
    }

    private fun updateAdapterLoading(isLoading: Boolean) {
        ticketAdapter!!.setShowLoader(isLoading)
    }

    override fun setEmptyVisible(visible: Boolean) {
        ticketAdapter!!.setNfcEnabled(visible)
    }

    override fun onPostCreate() {
        super.onPostCreate()
        val args = arguments
        // If the arguments are missing or hold no TicketsTab, the trailing !! throws
        // NullPointerException.
        val type = args?.let {
            // The typed getSerializable exists from API 33; older releases use the untyped call
            // with a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "TICKETS_TYPE_KEY",
                    TicketsTab::class.java
                )
            } else {
                (it.getSerializable("TICKETS_TYPE_KEY") as? TicketsTab)
            }
        }!!
        presenter?.setTicketType(type)
        // The adapter is built for this tab, from the same value given to the presenter.
        ticketAdapter = TicketsAdapter(type)
        // Both row actions are forwarded to the presenter with the tapped record.
        ticketAdapter.setActionsListener(object : TicketsAdapter.TicketActionsListener {
            override fun onRepeatTripClick(ticket: TicketRecord) {
                presenter?.onRepeatTripClick(ticket)
            }

            override fun onDetailsClick(ticket: TicketRecord) {
                presenter?.onTicketClick(ticket)
            }
        })
        if (userVisibleHint) {
            presenter?.loadInitialPage()
        }
    }

    override fun showError(messageRes: Int) {
        // Hidden neighbouring pages stay silent, so only the page in view shows a snackbar.
        if (userVisibleHint) {
            showSnackbar(getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view), messageRes)
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Null-safe, so a call after the view is destroyed does nothing.
        getView()?.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)?.isRefreshing = visible
    }

    override fun showItems(tickets: List<Ticket2>) {
        ticketAdapter!!.setTickets(tickets)
    }

    override fun hideError() {
        // Shows an alert whose single OK button dismisses it.
        val onClickListener = DialogInterface.OnClickListener { dialogInterface, i -> onDialogDismissed(dialogInterface, i) }
        dialog = createAlertDialog(
            R.string.alert,
            R.string.not_valid_auto_activate_date,
            positiveButtonTitleRes = R.string.ok,
            positiveButtonClickListener = onClickListener
        )
        // createAlertDialog may yield null, in which case nothing is shown.
        if (dialog != null) {
            dialog!!.show()
        }
    }

    private fun onDialogDismissed(d: DialogInterface, action: Int) {
        dialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared, then disposed; after dispose, any disposable added later is disposed at once.
        disposables.clear()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is still reachable during onDestroyView. Detaching the adapter keeps the
        // destroyed RecyclerView from holding it, since the next view reuses the adapter.
        val recyclerView = getView()?.findViewById<RecyclerView>(
            ViewIds.tickets_recycler_view
        )
        if (recyclerView != null) {
            recyclerView.adapter = null
        }
        layoutManager = null
    }

    override fun onStart() {
        super.onStart()
        presenter?.stopPeriodicRefresh()
    }

    override fun onStop() {
        super.onStop()
        presenter?.resumePeriodicRefresh()
    }

    override fun setupViews() {
        // Pull-to-refresh is forwarded to the presenter through onRefresh.
        getView()!!.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh_layout)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    this@TicketPageFragment.onRefresh()
                }
            })
        // A new layout manager is made for each view, because a manager can serve only one
        // RecyclerView.
        layoutManager = LinearLayoutManager(activity)
        getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view).layoutManager = layoutManager
        getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view).adapter = ticketAdapter
        val context: Context? = getContext()
        // The margin decoration is added only when a context is present, and each new view gets
        // its own.
        if (context != null) {
            getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view).addItemDecoration(
                MarginItemDecoration(
                    context,
                    R.dimen.travel_list_item_first_top_margin,
                    R.dimen.travel_list_item_horizontal_margin_empty,
                    R.dimen.travel_list_item_horizontal_margin
                )
            )
        }
        // Same lookup as in onPostCreate but without !!, so missing arguments just skip the swipe
        // handler.
        val mTicketsType = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "TICKETS_TYPE_KEY",
                    TicketsTab::class.java
                )
            } else {
                (it.getSerializable("TICKETS_TYPE_KEY") as? TicketsTab)
            }
        }

        // Only the OTHER tab allows swipe-to-dismiss.
        if (mTicketsType == TicketsTab.OTHER) {
            attachSwipeToDismiss()
        }
    }

    private fun attachSwipeToDismiss() {
        val swipeHandler: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    // Holders that are not ticket holders get no custom handling.
                    if (viewHolder !is TicketsAdapter.BaseTicketViewHolder) {
                        return
                    }
                    val vhTicket = viewHolder as TicketsAdapter.BaseTicketViewHolder?
                    val foreground = vhTicket!!.itemView.findViewById<LinearLayout>(ViewIds.cv_ticket_container)
                    // Resets only the inner container, which is the part moved in onChildDraw.
                    getDefaultUIUtil().clearView(foreground)
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    if (viewHolder !is TicketsAdapter.BaseTicketViewHolder) {
                        return
                    }
                    // The position is read before removal. The presenter deactivates the ticket
                    // only when the row holds a TicketRecord, but the row is removed from the
                    // adapter either way.
                    val position = viewHolder.getAdapterPosition()
                    val itm: Any? = ticketAdapter.getTicket(position)
                    if (itm is TicketRecord) {
                        val ticket = itm
                        presenter?.deactivateTicket(ticket.orderId)
                    }
                    ticketAdapter.removeTicket(position)
                }

                override fun onChildDrawOver(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    if (viewHolder !is TicketsAdapter.BaseTicketViewHolder) {
                        return
                    }
                    val vhTicket = viewHolder as TicketsAdapter.BaseTicketViewHolder?
                    val foreground = vhTicket!!.itemView.findViewById<LinearLayout>(ViewIds.cv_ticket_container)
                    // Draws the container at its offset position on top of the row.
                    getDefaultUIUtil().onDrawOver(
                        c,
                        recyclerView, foreground, dX, dY,
                        actionState, isCurrentlyActive
                    )
                }

                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float, dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    if (viewHolder !is TicketsAdapter.BaseTicketViewHolder) {
                        return
                    }
                    val vhTicket = viewHolder as TicketsAdapter.BaseTicketViewHolder?
                    val foreground = vhTicket!!.itemView.findViewById<LinearLayout>(ViewIds.cv_ticket_container)
                    // Moves only cv_ticket_container by dX, so the rest of the item view stays in
                    // place as the row slides left.
                    getDefaultUIUtil().onDraw(
                        c, recyclerView, foreground, dX, dY,
                        actionState, isCurrentlyActive
                    )
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    return true
                }
            }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        // Attaches to the current view's RecyclerView; setupViews runs this for every new view of
        // the OTHER tab.
        itemTouchHelper.attachToRecyclerView(getView()!!.findViewById(ViewIds.tickets_recycler_view))
    }

    private fun onRefresh() {
        presenter?.onSwipeRefresh()
    }

    override fun close() {
        // Adds an EndlessScrollListener for paging. Nothing happens before setupViews sets the
        // layout manager, and every call adds one more listener.
        if (layoutManager != null) {
            val scrollListener = createScrollListener(layoutManager!!)
            getView()!!.findViewById<RecyclerView>(ViewIds.tickets_recycler_view)
                .addOnScrollListener(scrollListener)
        }
    }

    private fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return TicketsScrollListener(layoutManager, this)
    }

    /**
     * A nested class, not an inner one: it reaches the fragment only through the passed reference
     * and calls the presenter via ?., so it does nothing once the presenter is null.
     */
    class TicketsScrollListener(
        layoutManager: LinearLayoutManager,
        private val fragment: TicketPageFragment
    ) : EndlessScrollListener(layoutManager) {
        override fun getVisibleThreshold(): Int {
            // Passed to EndlessScrollListener as its visible threshold of 10 items.
            return 10
        }

        override fun isLoading(): Boolean {
            return fragment.presenter?.isNotLoading() ?: false
        }

        override fun onLoadMore() {
            // Asks the presenter for the next page of tickets.
            fragment.presenter?.loadNextPage()
        }

        override fun onScrolledPastEnd() {
            fragment.presenter?.allowLoadMore()
        }
    }
}
