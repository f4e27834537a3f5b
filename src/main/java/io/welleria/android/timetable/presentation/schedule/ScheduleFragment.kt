/*
 * Shows the train schedule between a departure and a destination station for today, tomorrow or a
 * picked date. The fragment forwards every user action to the Moxy presenter and implements
 * SchedulerView, so the presenter drives all view changes through the override methods.
 * onPostCreate reads the stations or station ids from the arguments and creates the adapter, and
 * setupViews then binds the views to it. onStart and onStop start and stop a periodic redraw of
 * the list. A date-tab listener, a date picker, a filter bottom sheet and a favorite menu item
 * each report back to the same presenter.
 */
package io.welleria.android.timetable.presentation.schedule

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appbar.HeaderOffsetListener
import app.ui.base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import ui.datepicker.DatePickerHelper
import ui.datepicker.DateSetListener
import extensions.hide
import extensions.setNfcIconVisible
import extensions.setScrollingEnabled
import extensions.setVisible
import extensions.show
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.domain.model.TravelModel
import io.welleria.android.timetable.presentation.custom.CollapsedHeaderLayout
import io.welleria.android.timetable.presentation.custom.StationEditText
import io.welleria.android.timetable.presentation.custom.traincategory.TrainCategoryLayout
import io.welleria.android.timetable.presentation.viewmodel.TrainCategoryViewModel
import logging.Logger
import app.model2.DateTab
import app.model2.HeaderData
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon
import io.reactivex.disposables.CompositeDisposable
import app.share.PeriodicRefresher
import app.schedule.ScheduleAdapter
import app.schedule.SchedulerView
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class ScheduleFragment : BaseFragment(), SchedulerView {

    /**
     * Maps tab positions 0, 1 and 2 to today, tomorrow and choose-date; other positions do
     * nothing. showTrainDetails detaches this listener while it selects a tab, so the presenter
     * only hears selections the user makes.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.position == 0) {
                presenter.onTodayTabClick()
            } else if (tab.position == 1) {
                presenter.onTomorrowTabClick()
            } else if (tab.position == 2) {
                presenter.onChooseDateTabClick()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Tapping the date tab again reopens the date choice
            if (tab.position == 2) {
                presenter.onChooseDateTabClick()
            }
        }
    }

    /**
     * Injected through the Moxy annotation; every listener and callback in the fragment calls into
     * it.
     */
    @InjectPresenter
    lateinit var presenter: SchedulePresenter

    /**
     * Holds the notification-permission subscription and is cleared and disposed in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    private var datePicker: DatePickerHelper? = null
    private var trainCategoryLayout: TrainCategoryLayout? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var dialog: BottomSheetDialog? = null

    private var todayTab: TabLayout.Tab? = null
    private var tomorrowTab: TabLayout.Tab? = null
    private var forDateTab: TabLayout.Tab? = null
    private var forDateTabText: TextView? = null

    private var layoutManager: LinearLayoutManager? = null
    private lateinit var adapter: ScheduleAdapter

    /**
     * favoriteVisible and favorite cache the last values from the presenter. The menu may be
     * created after the presenter has already called setFavoriteVisible or setFavorite, and
     * onCreateOptionsMenu reapplies these values.
     */
    private var favoriteMenuItem: MenuItem? = null
    private var favoriteVisible = false
    private var favorite = false

    /**
     * Adapter clicks are routed as follows: row to travel detail, buy button to ticket, secondary
     * button to the presenter's buy action.
     */
    private var travelListener: ScheduleAdapter.TravelClickListener = object : ScheduleAdapter.TravelClickListener {
        override fun onTravelItemClick(travel: TravelModel) {
            presenter.onTravelDetailClick(travel)
        }

        override fun onBuyClick(travel: TravelModel) {
            presenter.onTravelTicketClick(travel)
        }

        override fun onSecondaryClick(travel: TravelModel) {
            presenter.onTravelBuyClick(travel)
        }
    }

    /**
     * Created in onPostCreate, started in onStart and stopped in onStop; each tick rebinds every
     * row of the adapter.
     */
    private lateinit var scheduleAutoRefresh: PeriodicRefresher

    override fun getLayoutId(): Int = R.layout.fragment_schedule

    /**
     * Reads the stations with the typed getSerializable on API 33 and above. On older versions it
     * uses the deprecated call with a safe cast, so a value of another type yields null rather
     * than a crash.
     */
    @Suppress("DEPRECATION")
    override fun onPostCreate() {
        val bundle = arguments
        val depStation: LocalStation? = if (bundle == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("DEP_STATION_KEY", LocalStation::class.java)
        } else {
            bundle.getSerializable("DEP_STATION_KEY") as? LocalStation
        }
        val destStation: LocalStation? = if (bundle == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("DEST_STATION_KEY", LocalStation::class.java)
        } else {
            bundle.getSerializable("DEST_STATION_KEY") as? LocalStation
        }

        // Station ids are only read when the stations themselves were not passed
        var depStationId: Long? = null
        var destStationId: Long? = null
        // Ids are read only when at least one station object is missing. The -1 default marks an
        // absent key. For example, newInstanceById(42, null) leaves both stations null, reads 42
        // and -1, and so gives depStationId 42 and destStationId null.
        if (depStation == null || destStation == null) {
            depStationId = bundle?.getLong("DEP_STATION_ID_KEY", -1L)
            destStationId = bundle?.getLong("DEST_STATION_ID_KEY", -1L)
            if (depStationId == -1L) depStationId = null
            if (destStationId == -1L) destStationId = null
        }

        // Routing depends only on the departure id. newInstance(a, null) reads ids, finds both -1,
        // and so calls setDates(a, null), which passes the null destination through.
        if (depStationId != null) {
            presenter.initStationsById(depStationId, destStationId)
        } else {
            presenter.setDates(depStation, destStation)
        }

        // The adapter is built here because setupViews attaches it to the recycler and onStart
        // redraws it, so it must already exist by then.
        adapter = ScheduleAdapter()
        adapter.setListener(travelListener)
        scheduleAutoRefresh = PeriodicRefresher { adapter.notifyDataSetChanged() }
    }

    override fun setupViews() {
        setHasOptionsMenu(true)

        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar), NavigationIcon.HAMBURGER)

        val appBar = requireView().findViewById<AppBarLayout>(R.id.app_bar)
        val tabLayout = requireView().findViewById<TabLayout>(R.id.days_tab_layout)
        val shortHeader = requireView().findViewById<CollapsedHeaderLayout>(R.id.short_header)
        // The listener receives the app bar's vertical offset changes together with the tab layout
        // and the collapsed header.
        appBar.addOnOffsetChangedListener(HeaderOffsetListener(tabLayout, shortHeader))

        // The tabs are looked up by the same positions 0 to 2 that the selection listener uses; a
        // missing tab gives null and is then skipped by the safe calls.
        todayTab = tabLayout.getTabAt(0)
        todayTab?.setCustomView(R.layout.view_schedule_tab)
        tomorrowTab = tabLayout.getTabAt(1)
        tomorrowTab?.setCustomView(R.layout.view_schedule_tab)
        forDateTab = tabLayout.getTabAt(2)
        forDateTab?.setCustomView(R.layout.view_schedule_tab)
        // The date tab's text is changed later by showMessage and hideProgress; if the custom view
        // root is not a TextView, the cast yields null and those calls do nothing.
        forDateTabText = forDateTab?.customView as? TextView

        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            presenter.onSwipeRefresh()
        }

        // A fresh layout manager is created for each view; onDestroyView drops it, and
        // showSchedulers then skips its scroll.
        layoutManager = LinearLayoutManager(context)

        val schedule = requireView().findViewById<RecyclerView>(R.id.schedule_recycler)
        schedule.layoutManager = layoutManager
        schedule.adapter = adapter

        requireView().findViewById<FloatingActionButton>(R.id.filter)
                .setOnClickListener {presenter.onFilterClick()}

        initStationInputs()
        createFilterDialog()
    }

    /**
     * Both station fields are made non-focusable, so tapping them never starts text editing. Click
     * and long click both open the presenter's station choice, and the long click returns true to
     * consume the event.
     */
    private fun initStationInputs() {
        requireView().findViewById<StationEditText>(R.id.dep_station).apply {
            this.isFocusableInTouchMode = false
            this.isFocusable = false
            this.setOnClickListener { presenter.onDepartureStationClick() }
            this.setOnLongClickListener {presenter.onDepartureStationClick(); true }}
        requireView().findViewById<StationEditText>(R.id.dest_station).apply {
            this.isFocusableInTouchMode = false
            this.isFocusable = false
            this.setOnClickListener { presenter.onDestinationStationClick() }
            this.setOnLongClickListener { presenter.onDestinationStationClick(); true }
        }
        requireView().findViewById<ImageButton>(R.id.dep_station_clear)
                .setOnClickListener { presenter.clearDepartureStation() }
        requireView().findViewById<ImageButton>(R.id.dest_station_clear)
                .setOnClickListener { presenter.clearDestinationStation() }
        requireView().findViewById<ImageButton>(R.id.switch_stations)
                .setOnClickListener { presenter.onSwitchStationsClick() }
    }

    /**
     * Builds the filter bottom sheet once per view. Without a context it returns early,
     * bottomSheetDialog stays null, and showRetry and hideContent then do nothing.
     */
    private fun createFilterDialog() {
        val context = context ?: return
        bottomSheetDialog = BottomSheetDialog(context)
        val dialogLayout = TrainCategoryLayout(context)
        trainCategoryLayout = dialogLayout
        // The close button and any dismissal of the sheet both report onFilterCloseClick to the
        // presenter.
        bottomSheetDialog?.setOnDismissListener { presenter.onFilterCloseClick() }
        // Ties the category layout to this fragment's Moxy delegate.
        dialogLayout.attachParentDelegate(mvpDelegate)
        dialogLayout.onCloseBtnClick = { presenter.onFilterCloseClick() }
        dialogLayout.onApplyFilter = { presenter.applyFilter() }
        bottomSheetDialog?.setContentView(dialogLayout)
    }

    /**
     * The dismiss listener is cleared first, so that dismissing the picker here does not call
     * restoreDateTabs on the presenter.
     */
    override fun onDestroy() {
        datePicker?.setDismissListener(null)
        datePicker?.dismiss()
        super.onDestroy()
    }

    /**
     * Releases view-bound state. The adapter is detached from the recycler, and showCalendar
     * dismisses and forgets any open picker, so that showSortOrder builds a new one for the next
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        requireView().findViewById<RecyclerView>(R.id.schedule_recycler).adapter = null
        layoutManager = null
        showCalendar()
        datePicker = null
        todayTab = null
        tomorrowTab = null
        forDateTab = null
        forDateTabText = null
        favoriteMenuItem = null
        disposables.clear()
        disposables.dispose()
    }

    /**
     * When visible, tells the presenter to resume, redraws the full list once, and starts the
     * periodic redraw.
     */
    override fun onStart() {
        super.onStart()
        presenter.onResume()
        adapter.notifyDataSetChanged()
        scheduleAutoRefresh.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.onViewPaused()
        scheduleAutoRefresh.stop()
    }

    /**
     * The check is posted to the main looper so it runs after resume finishes; isResumed is tested
     * again because the fragment may have paused before the post runs. The presenter flag is set
     * to true right after the request, so the request runs only while that flag reads false.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).post {
            if (isResumed && !presenter.getFilterSelectedValue()) {
                requestNotificationPermission()
                presenter.setFilterSelectedValue(true)
            }
        }
    }

    /**
     * Subscribes to the presenter's result for the notification permission. True fetches the
     * schedule travels and false calls onViewPaused; errors are only logged. The subscription is
     * kept in disposables so that onDestroyView ends it.
     */
    fun requestNotificationPermission() {
        disposables.add(presenter.showSortOptions("android.permission.POST_NOTIFICATIONS")
                .subscribe({ p ->
                    if (p) {
                        presenter.fetchScheduleTravels()
                    } else {
                        presenter.onViewPaused()
                    }
                }, { e: Throwable ->
                    Logger.tag("ZalroRix").error(e, "Failed requesting camera permission")
                }))
    }

    /**
     * Reapplies the cached favorite visibility and state, because the presenter may have set them
     * before this menu existed.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_schedule, menu)
        favoriteMenuItem = menu.findItem(R.id.favBtn)
        setFavoriteVisible(favoriteVisible)
        setFavorite(favorite)
    }

    /**
     * If the menu has not been created, favoriteMenuItem is null, the comparison fails, and the
     * item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == favoriteMenuItem?.itemId) {
            presenter.onFavoriteButtonClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setFilterEnabled(visible: Boolean) {
        setVisible(requireView().findViewById<TextView>(R.id.schedule_select_station_text), visible)
    }

    override fun setFilterVisible(visible: Boolean) {
        setVisible(requireView().findViewById<FloatingActionButton>(R.id.filter), visible)
    }

    override fun setDepartureClearVisible(visible: Boolean) {
        setVisible(requireView().findViewById<ImageButton>(R.id.dep_station_clear), visible)
    }

    /**
     * Shows or hides the destination clear button.
     */
    override fun setDividerVisible(visible: Boolean) {
        setVisible(requireView().findViewById<ImageButton>(R.id.dest_station_clear), visible)
    }

    override fun showTrainCategories(filter: List<TrainCategoryViewModel>) {
        trainCategoryLayout?.setTrainCategories(filter)
    }

    /**
     * showEmpty hides the swipe-refresh container and showLoading shows it again.
     */
    override fun showEmpty() {
        hide(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout))
    }

    override fun hideContent() {
        bottomSheetDialog?.dismiss()
    }

    override fun showTitle(title: String?) {
        requireView().findViewById<StationEditText>(R.id.dest_station).setText(title)
    }

    override fun showLoading() {
        show(requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout))
    }

    /**
     * Puts the adapter into its loading state.
     */
    override fun showError() {
        adapter.setLoading()
    }

    override fun setRefreshing(active: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setRefreshing(active)
    }

    /**
     * The list may be null and is passed through unchanged. The list then scrolls so that the row
     * at index service sits at the top; for example, service 5 puts row 5 flush with the top edge.
     */
    override fun showSchedulers(schedulers: List<TravelModel>?, service: Int, tripDate: LocalDate, fromToday: Boolean, hasMoreItems: Boolean) {
        adapter.setTravels(schedulers, tripDate, service, fromToday, hasMoreItems)
        layoutManager?.scrollToPositionWithOffset(service, 0)
    }

    override fun showStation(station: String?) {
        requireView().findViewById<StationEditText>(R.id.dep_station).setText(station)
    }

    /**
     * The listener is removed around the programmatic select, so restoring a tab from presenter
     * state does not send a tab click back to the presenter.
     */
    override fun showTrainDetails(selectedTab: DateTab) {
        val tabLayout = requireView().findViewById<TabLayout>(R.id.days_tab_layout)
        tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        when (selectedTab) {
            DateTab.TODAY -> todayTab?.select()
            DateTab.TOMORROW -> tomorrowTab?.select()
            DateTab.FOR_DATE -> forDateTab?.select()
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Scrolling of the station search block is only toggled when its params are
     * AppBarLayout.LayoutParams. The same flag shows or hides the pinned search layout and the
     * shadow space.
     */
    override fun setButtonEnabled(visible: Boolean) {
        val appBarLayoutParams = requireView().findViewById<LinearLayout>(R.id.search_stations_layout).layoutParams
        if (appBarLayoutParams is AppBarLayout.LayoutParams) {
            setScrollingEnabled(appBarLayoutParams, visible)
        }
        setVisible(requireView().findViewById<FrameLayout>(R.id.search_stations_pinned_layout), visible)
        setVisible(requireView().findViewById<View>(R.id.shadows_space), visible)
    }

    override fun showRetry() {
        bottomSheetDialog?.show()
    }

    override fun hideRetry() {
        hide(requireView().findViewById<TextView>(R.id.railway_station))
    }

    /**
     * Toggles the departure-side NFC icon.
     */
    override fun setLoadMore(visible: Boolean) {
        setNfcIconVisible(requireView().findViewById<ImageView>(R.id.depIconNFC), visible)
    }

    /**
     * Toggles the destination-side NFC icon.
     */
    override fun setNfcEnabled(visible: Boolean) {
        setNfcIconVisible(requireView().findViewById<ImageView>(R.id.destIconNFC), visible)
    }

    /**
     * Closes and forgets the date picker; it does nothing when no picker is open.
     */
    override fun showCalendar() {
        val picker = datePicker ?: return
        picker.dismiss()
        datePicker = null
    }

    /**
     * Shows a snackbar on the schedule content root, built from the given int.
     */
    override fun selectTab(positon: Int) {
        val schedule = requireView().findViewById<LinearLayout>(R.id.schedule_content_root)
        showSnackbar(schedule, positon)
    }

    /**
     * Puts the chosen date's title on the date tab; hideProgress resets it to the default
     * select-date text.
     */
    override fun showMessage(pickerTabTitle: String) {
        forDateTabText?.setText(pickerTabTitle)
    }

    override fun hideProgress() {
        forDateTabText?.setText(R.string.scheduleSelectDate)
    }

    /**
     * Keeps at most one picker: while datePicker is non-null, further calls return early.
     * Selectable dates run from now to now plus 30 days in the system zone, so a picker opened on
     * day D allows D through D+30. Dismissing the picker makes the presenter restore the date
     * tabs.
     */
    override fun showSortOrder(date: LocalDate) {
        if (datePicker != null) return
        val context = context ?: return
        datePicker = DatePickerHelper.create(context, date, object : DateSetListener {
            override fun onDateSet(year: Int, month: Int, day: Int) {
                presenter.setSelectedDate(year, month, day)
            }
        })
        datePicker?.setMinDateInZone(LocalDateTime.now(), ZoneId.systemDefault())
        datePicker?.setMaxDateInZone(LocalDateTime.now().plusDays(30), ZoneId.systemDefault())
        datePicker?.setDismissListener { presenter.restoreDateTabs() }
        datePicker?.show()
    }

    /**
     * The collapsed header shows both station names with a date label: the today or tomorrow
     * string for those tabs, otherwise the presenter's formatting of headerData.date.
     */
    override fun showFilter(headerData: HeaderData) {
        val titleChoiceText = when {
            headerData.selectedTab == DateTab.TODAY ->
                getString(R.string.scheduleToday)
            headerData.selectedTab == DateTab.TOMORROW ->
                getString(R.string.scheduleTomorow)
            else -> {
                presenter.formatDate(headerData.date)
            }
        }
        requireView().findViewById<CollapsedHeaderLayout>(R.id.short_header)
                .setTexts(headerData.departureStationName, headerData.destinationStationName, titleChoiceText)
    }

    /**
     * Caches the value for onCreateOptionsMenu, then applies it if the menu item exists.
     */
    override fun setFavoriteVisible(visible: Boolean) {
        favoriteVisible = visible
        favoriteMenuItem?.setVisible(visible)
    }

    /**
     * A null subtitle leaves the label as it is; otherwise the label is shown with the text, and
     * hideRetry hides it again.
     */
    override fun showSubtitle(subtitle: String?) {
        if (subtitle == null) return
        val defaultDepartureStation = requireView().findViewById<TextView>(R.id.railway_station)
        show(defaultDepartureStation)
        defaultDepartureStation.text = subtitle
    }

    /**
     * Caches the state and swaps the icon and title between the add and remove variants.
     */
    override fun setFavorite(isFavorite: Boolean) {
        favorite = isFavorite
        if (isFavorite) {
            favoriteMenuItem?.setIcon(R.drawable.ic_schedule_favorites_checked)
            favoriteMenuItem?.setTitle(R.string.schedule_remove_from_favorites)
        } else {
            favoriteMenuItem?.setIcon(R.drawable.ic_schedule_favorites)
            favoriteMenuItem?.setTitle(R.string.schedule_add_to_favorites)
        }
    }

    /**
     * The two builders match the two branches of onPostCreate. newInstance stores the stations,
     * which may be null. newInstanceById stores the destination id only when it is non-null, so
     * onPostCreate's -1 default turns a missing destination into null; a departure id of -1 is
     * likewise treated as absent.
     */
    companion object Factory {
        fun newInstance(depStation: LocalStation?, destStation: LocalStation?): ScheduleFragment {
            val bundle = Bundle()
            bundle.putSerializable("DEP_STATION_KEY", depStation)
            bundle.putSerializable("DEST_STATION_KEY", destStation)
            val fragment = ScheduleFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun newInstanceById(depStationId: Long, destStationId: Long?): ScheduleFragment {
            val bundle = Bundle()
            bundle.putLong("DEP_STATION_ID_KEY", depStationId)
            destStationId?.let { bundle.putLong("DEST_STATION_ID_KEY", destStationId) }
            val fragment = ScheduleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
