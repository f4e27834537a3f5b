/*
 * Drives the passengers screen. On the first view attach it reports the screen to analytics. On
 * every attach it loads the stored passengers and pushes them to the view state. Its two
 * navigation methods open the passenger details drawer screen, either to add a passenger or to
 * edit one. The load subscription is handed to addDisposable from BasePresenter.
 */
package io.welleria.android.timetable.presentation.passengers

import app.checkout.ExpressPassengerStore
import app.express2.ExpressPassengerInfoData
import app.express2.ExpressPersonalData
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.PassengerDetailsDrawerScreen
import timetable.passengers.PassengersView
import app.share.singleSchedulers
import app.analytics.TicketAnalyticsReporter

@InjectViewState
class PassengersPresenter(
    private val expressPassengersUseCase: ExpressPassengerStore,
    private val router: DrawerScreenController,
    private val analytics: TicketAnalyticsReporter
) : BasePresenter<PassengersView>() {

    companion object {}

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Moxy calls onFirstViewAttach once per presenter, so the report is not repeated when the
        // view reattaches.
        analytics.reportPassengersScreen()
    }

    override fun attachView(view: PassengersView) {
        super.attachView(view)
        // This runs on every attach, so each reattach reloads the list. The empty error handler
        // means a failed load leaves the view unchanged.
        val disposable = expressPassengersUseCase.loadPassengers()
            .compose(singleSchedulers())
            .subscribe({ viewState.showPassengers(it) },
                {})

        addDisposable(disposable)
    }

    /**
     * Opens details for a new passenger, adult unless isChildType is true. The benefit checkbox is
     * shown in both add and edit modes.
     */
    fun navigateToPassengers(isChildType: Boolean = false) {
        router.navigateToScreen(
            PassengerDetailsDrawerScreen(
                ExpressPassengerInfoData(
                    isChildType = isChildType, hasBenefitCheckbox = true
                )
            )
        )
    }

    fun navigateToEditPassenger(item: ExpressPersonalData) {
        // Opens the same screen in edit mode, prefilled with the chosen passenger.
        router.navigateToScreen(PassengerDetailsDrawerScreen(ExpressPassengerInfoData(chosenPassenger = item, isEditMode = true, hasBenefitCheckbox = true)))
    }

}
