/*
 * Adapts the shared passenger form presenter to the express flow by handing the express passenger
 * store, router and resources to BasePassengerInfoPresenter. Each override runs the base behaviour
 * first and then reports the matching express analytics screen event.
 */
package io.welleria.android.timetable.presentation.express.passengerinfo

import app.analytics.TicketAnalyticsReporter
import app.checkout.ExpressPassengerStore
import app.documentform.PassengerInfoView
import app.drawer.DrawerScreenController
import app.share.ResourceProvider
import io.welleria.android.timetable.presentation.passengers.passengerinfo.base.BasePassengerInfoPresenter
import moxy.InjectViewState

@InjectViewState
class ExpressPassengerInfoPresenter(
        expressPassengerUseCase: ExpressPassengerStore,
        router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter,
        rm: ResourceProvider
) : BasePassengerInfoPresenter<PassengerInfoView>(expressPassengerUseCase, router,
        rm) {

    override fun onNewPassenger() {
        super.onNewPassenger()
        analytics.reportExpressAddPassengerScreen()
    }

    override fun onEditPassenger() {
        super.onEditPassenger()
        analytics.reportExpressEditPassengerScreen()
    }
}
