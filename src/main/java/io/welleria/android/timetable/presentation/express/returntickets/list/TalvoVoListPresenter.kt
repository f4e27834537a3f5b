/*
 * Lists the tickets that can be returned and stores the chosen blank ids in the interactor before
 * opening the confirmation screen. The list is reloaded from the interactor on every attachView,
 * and both submit handlers read that last-loaded list. Each submit path logs analytics, calls
 * setReturnServices and then navigates. Whether the return-all option is visible comes from the
 * interactor, not from the list.
 */
package io.welleria.android.timetable.presentation.express.returntickets.list

import app.analytics.TicketAnalyticsReporter
import app.checkout.TalvoVoInteractor
import app.drawer.DrawerScreenController
import app.drawer.TalvoVoConfirmDrawerScreen
import app.cylario.TalvoVoListView
import app.express2.ExpressTicketViewData
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TalvoVoListPresenter(
        private val talvoVoUseCase: TalvoVoInteractor,
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter) : BasePresenter<TalvoVoListView>() {

    /**
     * This stays empty until the first attachView, so submitting all before then stores an empty
     * id list.
     */
    private var items = emptyList<ExpressTicketViewData>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportRefundListScreen()
    }

    override fun attachView(view: TalvoVoListView) {
        super.attachView(view)
        // The list is reloaded on every attach, not just the first, so a recreated view is filled
        // again.
        items = talvoVoUseCase.getReturnServices()
        viewState.showPassengers(items)
        viewState.setReturnAllVisible(talvoVoUseCase.isReturnAvailable())
    }

    fun onCloseClick() {
        analytics.reportRefundListCancelClick()
        router.exit()
    }

    /**
     * Sends every blankId whatever its isSelected state, with no empty check.
     */
    fun onSubmitAllClick() {
        analytics.reportRefundAllTicketsClick()
        val checkedItems = items.map {
            it.blankId
        }
        talvoVoUseCase.setReturnServices(checkedItems)
        router.navigateTo(TalvoVoConfirmDrawerScreen())
    }

    fun onSubmitSelectedClick() {
        analytics.reportRefundSelectedTicketsClick()
        // Selection state is read from the item objects themselves. For example, three items with
        // only the second selected give a single-id list.
        val checkedItems = items.filter { it.isSelected }.map {
            it.blankId
        }
        // When nothing is selected, nothing is stored and there is no navigation, although the
        // click was already logged.
        if(checkedItems.isEmpty()) return
        talvoVoUseCase.setReturnServices(checkedItems)
        router.navigateTo(TalvoVoConfirmDrawerScreen())
    }
}
