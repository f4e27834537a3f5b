/*
 * Creates the passenger info presenter from the passenger store, the DrawerScreenController
 * router, the analytics reporter and the resource provider. It shares the store type with the
 * express presenter but not the router type.
 */
package app.di3

import app.analytics.TicketAnalyticsReporter
import app.checkout.ExpressPassengerStore
import app.drawer.DrawerScreenController
import app.share.ResourceProvider
import io.welleria.android.timetable.presentation.passengers.passengerinfo.PassengerInfoPresenter

class PassengerInfoModule {

    fun createPassengerInfoPresenter(expressPassengerUseCase: ExpressPassengerStore, router: DrawerScreenController,
                                     analytics: TicketAnalyticsReporter, rm: ResourceProvider): PassengerInfoPresenter {
        return PassengerInfoPresenter(expressPassengerUseCase, router, analytics, rm)
    }
}
