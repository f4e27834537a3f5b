/*
 * Extends the shared passenger form presenter so that analytics are reported when the form opens.
 * The base presenter calls these hooks once, during its first view attach, choosing between them
 * by edit mode.
 */
package io.welleria.android.timetable.presentation.passengers.passengerinfo

import app.analytics.TicketAnalyticsReporter
import app.checkout.ExpressPassengerStore
import app.drawer.DrawerScreenController
import app.share.ResourceProvider
import io.welleria.android.timetable.presentation.passengers.passengerinfo.base.BasePassengerInfoPresenter
import moxy.InjectViewState
import app.documentform.PassengerInfoView

@InjectViewState
class PassengerInfoPresenter(
    expressPassengerUseCase: ExpressPassengerStore,
    router: DrawerScreenController,
    private val analytics: TicketAnalyticsReporter,
    rm: ResourceProvider
) : BasePassengerInfoPresenter<PassengerInfoView>(expressPassengerUseCase, router, rm) {

    override fun onNewPassenger() {
        // The base versions of these hooks are empty, so the super calls only keep the hook chain
        // intact.
        super.onNewPassenger()
        analytics.reportAddPassengerScreen()
    }

    override fun onEditPassenger() {
        super.onEditPassenger()
        analytics.reportEditPassengerScreen()
    }

}
