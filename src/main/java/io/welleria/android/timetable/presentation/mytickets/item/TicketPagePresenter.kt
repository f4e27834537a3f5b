/*
 * Drives one tab of the ticket list. Injection in onInit fills the public lateinit fields, and
 * setTicketType must run before onFirstViewAttach because ticketType is read there and by the
 * pager. On first attach the view gets cached tickets. loadInitialPage, swipe refresh and the
 * periodic refresher then reload from the network through the pager, whose callbacks go to the
 * view and to the loading flag. Ticket clicks open a detail or summary screen, and repeat-trip
 * opens a schedule. Rx subscriptions go through addDisposable so the base presenter owns them.
 */
package io.welleria.android.timetable.presentation.mytickets.item

import app.analytics.TicketAnalyticsReporter
import app.checkout.SettingsInteractor
import app.checkout.TicketActivationInteractor
import app.checkout.TicketLoader
import app.di.ComponentRegistry
import app.di2.TicketsInjector
import app.drawer.DrawerScreenController
import app.drawer.ScheduleScreen
import app.drawer.ShowTicketDetailScreen
import app.drawer.TicketSummaryScreen
import app.error.Result
import app.model2.Ticket2
import app.model2.ShowTicketData
import app.model2.TicketRecord
import app.model2.toShowTicketData
import app.order.model.TicketsTab
import app.share.NfcStatusChecker
import app.share.PeriodicRefresher
import app.share.Repository
import app.ui.base.PagingController
import express.returntickets.TalvoVoTicketsView
import io.welleria.android.timetable.domain.model.LocalStation
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState
import org.threeten.bp.LocalDate

@InjectViewState
class TicketPagePresenter : BasePresenter<TalvoVoTicketsView>() {
    companion object {}
    lateinit var ticketsUseCase: TicketLoader
    lateinit var ticketActivateUseCase: TicketActivationInteractor
    lateinit var router: DrawerScreenController
    lateinit var analytics: TicketAnalyticsReporter
    lateinit var permissionsHelper: Repository
    lateinit var settingsUseCase: SettingsInteractor
    lateinit var nfcStatusChecker: NfcStatusChecker
    private var loading = false
    private lateinit var ticketType: TicketsTab
    private lateinit var periodicRunnable: PeriodicRefresher
    private var firstLoad = true
    /**
     * Turns a page index into an offset, so page 2 with pageSize 10 asks for items from offset 20;
     * ticketType is read at request time.
     */
    private val pager = PagingController<Ticket2>(requestFactory = { pageSize: Int, page: Int ->
        ticketsUseCase.loadTicketsFromNetwork(ticketType, pageSize, page * pageSize)
    }, viewController = createPageListener(),
       limit = 10)

    /**
     * Maps pager callbacks to view calls and sets the loading flag that isNotLoading reports.
     */
    private fun createPageListener() = object : PagingController.PagingView<Ticket2> {
        override fun showData(isNew: Boolean, data: List<Ticket2>) {
            Logger.tag("TicketPage").log("Successfully loading ticket. Count: ${data.size}")
            setLoading(false)
            viewState.showItems(data)
        }

        override fun showLoading(isLoading: Boolean) {
            viewState.setProgressVisible(isLoading)
        }

        override fun showRefreshing(isRefreshing: Boolean) {
            viewState.setProgressVisible (isRefreshing)
        }

        override fun showLoadingMore(isLoading: Boolean) {
            viewState.setRefreshing4(isLoading)
        }

        override fun showEmpty(isEmpty: Boolean) {
            setLoading(false)
            if (isEmpty) viewState.showItems(emptyList())
        }

        // Setting loading to true here makes isNotLoading false until allowLoadMore, showData or
        // showEmpty clears it.
        override fun showError(t: Throwable) {
            Logger.tag("TicketPage").log("Failed loading ticket")
            setLoading(true)
            viewState.showError(Result.toErrorType(t).messageId)
        }

        override fun showEmptyError(isErrorVisible: Boolean, t: Throwable?) {
            setLoading(true)
            // With a null throwable only the flag changes, so nothing is logged or shown.
            t?.apply {
                Logger.tag("TicketPage").warn(this, "Failed loading tickets")
                viewState.showError(Result.toErrorType(this).messageId)
            }
        }
    }

    private fun openTicket(showTicketData: ShowTicketData, isPrimaryZone: Boolean) {
        // The usage count is looked up by the ticket id as a string and feeds the QR validity
        // check below.
        val usageCount = ticketActivateUseCase.getUsedCount(showTicketData.id.toString())
        when {
            isPrimaryZone -> router.navigateTo(ShowTicketDetailScreen(showTicketData))
            // the summary screen is shown unless the QR is still valid and the ticket is dated another day
            !showTicketData.hasValidQr(usageCount) || isNfcRequired(showTicketData)  -> router.navigateTo(TicketSummaryScreen(showTicketData))
            else -> {
                viewState.hideError()
            }
        }
    }

    /**
     * This is true when the ticket date equals today's date on the device clock; the !! throws if
     * the ticket has no date.
     */
    private fun isNfcRequired(showTicketData: ShowTicketData) = LocalDate.now()
        .isEqual(showTicketData.date!!.toLocalDate())

    fun setTicketType(ticketType: TicketsTab) {
        this.ticketType = ticketType
    }

    /**
     * Lets callers hold back loadNextPage while a load is running or after an error.
     */
    fun isNotLoading() = !loading

    fun loadInitialPage() {
        // Only the first call refreshes and later calls do nothing; stopPeriodicRefresh also reads
        // this flag.
        if (firstLoad) {
            firstLoad = false
            pager.refresh2()
        }
    }

    fun loadNextPage() {
        Logger.tag("TicketPage").log("Load new page other tickets")
        pager.loadMore()
    }


    fun onRepeatTripClick(ticket: TicketRecord) {
        val trackId = ticket.fromStation
        val zoneId = ticket.toStation
        // If either station id is null, the method returns without loading anything or showing an
        // error.
        if (trackId != null && zoneId != null) {
            Logger.tag("TicketPage").log("Get trip stations by ids from database")
            ticketsUseCase.loadStationPair(trackId, zoneId).subscribe({ (from, to) ->
                Logger.tag("TicketPage").log("Successfully trip stations by ids from database")
                // The stations arrive as a destructured pair, and the schedule becomes the new
                // root screen.
                router.newRootScreen(ScheduleScreen(from, to))
            }, {
                Logger.tag("TicketPage").error(it, "Failed trip stations by ids from database")
                viewState.showError(Result.toErrorType(it).messageId)
            }).also(::addDisposable)
        }
    }

    fun stopPeriodicRefresh() {
        // For the ACTIVE tab this starts the refresher and, once the first page has loaded,
        // refreshes at once; periodicRunnable is only set in onFirstViewAttach, so an earlier call
        // throws.
        if (ticketType == TicketsTab.ACTIVE) {
            periodicRunnable.start()
            if (!firstLoad) pager.refresh2()
        }
    }

    fun resumePeriodicRefresh() {
        // Stops the refresher for the ACTIVE tab and does nothing for other tabs.
        if (ticketType == TicketsTab.ACTIVE) periodicRunnable.stop()
    }

    fun onSwipeRefresh() {
        Logger.tag("TicketPage").log("On swiped to refresh. TicketType: ${ticketType.type}")
        pager.refresh2()
    }

    fun onTicketClick(ticket: TicketRecord) {
        val showTicketData = ticket.toShowTicketData(ticketType)
        Logger.tag("TicketPage").log("On ticket click with $showTicketData")
        // The primary-zone flag is true only when vendorType equals this exact literal.
        openTicket(showTicketData, ticket.vendorType == "SevenThous")
    }

    fun allowLoadMore() {
        loading = false
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onInit() {
        // Fills the lateinit dependencies, which every other method needs.
        ComponentRegistry.getComponent(TicketsInjector::class.java).inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        pager.release2()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Logger.tag("TicketPage").log("Load tickets from database")
        // Cached tickets show at once, and a later network load replaces them through showItems.
        ticketsUseCase.loadFromCache(ticketType).subscribe({
                                                                Logger.tag("TicketPage")
                                                                    .log("Successfully loading tickets from database. Count: ${it.size}")
                                                                viewState.showItems(it)
                                                            }, {
                                                                Logger.tag("TicketPage")
                                                                    .error(it, "Failed loading tickets from database")
                                                                viewState.showError(Result.toErrorType(it).messageId)
                                                            }).also(::addDisposable)
        if (ticketType == TicketsTab.ACTIVE) {
            // This is the only place the refresher is created, and each tick refreshes the pager
            // from the first page.
            periodicRunnable = PeriodicRefresher { pager.refresh2() }
        }
        // The OTHER tab closes its view right after the cache request is made.
        if (ticketType == TicketsTab.OTHER) viewState.close()
        // The empty view's visibility follows the NFC setting.
        viewState.setEmptyVisible(settingsUseCase.isShowNFC())
    }

    fun deactivateTicket(ticketId: Long) {
        // Success needs no action, so only a failure reaches the view as an error message.
        ticketsUseCase.deleteTicket(ticketId).subscribe({}, {
            viewState.showError(Result.toErrorType(it).messageId)
        }).also(::addDisposable)
    }
}
