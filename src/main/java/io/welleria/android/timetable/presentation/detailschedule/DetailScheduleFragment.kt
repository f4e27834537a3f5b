/*
 * Shows the detail schedule screen for one train. The fragment is built with a
 * DetailScheduleParams in its arguments, reads them back before the presenter exists, and hands
 * them to DetailSchedulePresenter through createPresenter. After that the presenter drives the
 * screen only through the ScheduleDetailView methods here. They fill the toolbar title, the
 * station and text views, the station list adapter, the horizontal comfort list and the refresh
 * spinner. Each method looks up its views with view!!, so it expects the fragment's view to exist
 * when it runs.
 */
package io.welleria.android.timetable.presentation.detailschedule

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.drawer.DefaultDrawerScreen
import app.model2.DetailScheduleParams
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import express.CarComfortAdapter
import express.CarComfortPopup
import extensions.show
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.ScheduleStation
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import rail.ticket.CompartmentAmenity
import schedule.detail.ScheduleDetailView
import schedule.detail.ScheduleStationAdapter

class DetailScheduleFragment : BaseFragment(), ScheduleDetailView {

    /**
     * Filled by Moxy through the generated binder, which gets the instance from createPresenter.
     */
    @InjectPresenter lateinit var presenter: DetailSchedulePresenter

    companion object {
        fun newInstance(scheduleParams: DetailScheduleParams): DetailScheduleFragment {
            val detailScheduleFragment = DetailScheduleFragment()
            val args = Bundle()
            // onPreCreate reads the params back under this same key. If only one side changes,
            // argParams is null and onPreCreate throws.
            args.putSerializable("schedule_detail_key", scheduleParams)
            detailScheduleFragment.arguments = args
            return detailScheduleFragment
        }
    }

    private lateinit var params: DetailScheduleParams

    private lateinit var adapter: ScheduleStationAdapter

    /**
     * A single popup, shared by every comfort adapter built in showRoutes, that opens for a tapped
     * comfort item.
     */
    private val clickListener = CarComfortPopup(DefaultDrawerScreen())

    @ProvidePresenter
    fun createPresenter(): DetailSchedulePresenter = DetailSchedulePresenter(params)

    override fun getLayoutId(): Int = R.layout.fragment_detail_schedule

    /**
     * Uses the adapter created in onPreCreate. Pulling the list down asks the presenter for a
     * user-triggered reload.
     */
    override fun setupViews() {
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresher).let {
            it.setOnRefreshListener { presenter.onSwipeRefresh() }
        }
        view!!.findViewById<RecyclerView>(R.id.recycler).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }

    @Suppress("DEPRECATION")
    override fun onPreCreate() {
        // The class-typed getSerializable exists from API 33. Older releases use the deprecated
        // untyped call with a safe cast, which is why the deprecation warning is suppressed.
        val argParams = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable("schedule_detail_key", DetailScheduleParams::class.java)
        } else {
            arguments?.getSerializable("schedule_detail_key") as? DetailScheduleParams
        }
        // Throws if the arguments are missing or hold another type, so the arguments must carry
        // the params as newInstance puts them.
        this.params = argParams!!
        this.adapter = ScheduleStationAdapter()
    }

    override fun showRoutes(items: List<CompartmentAmenity>) {
        // An empty list leaves comfort_layout as it was. Otherwise a fresh adapter replaces any
        // earlier one on each call.
        if (items.isEmpty()) return
        val adapter = CarComfortAdapter().also { it.setItems(items) }
        view!!.findViewById<RecyclerView>(R.id.comfort_layout).let {
            it.show()
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        adapter.setOnItemClickListener { v, item -> clickListener.show(v, item) }
    }

    override fun showStations(list: List<ScheduleStation>?) {
        adapter.setStations(list)
    }

    override fun setLoading(loading: Boolean) {
        // Forwards the presenter's flag, which it fills from the offline-mode setting, to the
        // station adapter.
        adapter.setNfcEnabled(loading)
    }

    override fun setNfcAvailable(available: Boolean) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.refresher).let {
            // Drives the pull-to-refresh spinner. The presenter turns it on when the schedule
            // request is subscribed and off when the request ends.
            it.isRefreshing = available
        }
    }

    override fun scrollToStation(position: Int) {
        view!!.findViewById<RecyclerView>(R.id.recycler).smoothScrollToPosition(position)
    }

    override fun showTitle(title: String?) {
        setTitle2(getString(R.string.travelTrain, title), forceCapitalize = true)
    }

    override fun showEmptyState() {
        // The presenter calls this for an activated schedule and showContent for a deleted one.
        // Both show the same tvRedDice view with different text.
        view!!.findViewById<TextView>(R.id.tvRedDice).let {
            it.show()
            it.text = getString(R.string.travelSnippetViewModelCanceled)
        }
    }

    override fun showContent() {
        view!!.findViewById<TextView>(R.id.tvRedDice).let {
            it.show()
            it.text = getString(R.string.travelSnippetViewModelCancellationPossible)
        }
    }

    override fun showError(message: String?) {
        // Receives params.motionMode from the presenter. Load failures go to showSnackbar instead.
        view!!.findViewById<TextView>(R.id.loadingBanner).let { it.text = message }
    }

    override fun showStationName(name: String?) {
        view!!.findViewById<TextView>(R.id.startStation).let { it.text = name }
    }

    override fun showTime(time: String?) {
        // The presenter passes the finish station name here, so it lands in the finishStation
        // view.
        view!!.findViewById<TextView>(R.id.finishStation).let { it.text = time }
    }

    override fun showSnackbar(code: Int) {
        showSnackbar(view!!.findViewById<FrameLayout>(R.id.contentView), code)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the station adapter so the list no longer holds it once the view is torn down.
        view!!.findViewById<RecyclerView>(R.id.recycler).adapter = null
    }

}
