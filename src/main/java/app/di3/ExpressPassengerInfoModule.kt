/*
 * Creates the express passenger info presenter from the passenger store, the BaseDrawerScreen
 * router, the analytics reporter and the resource provider. It takes the express screens' router,
 * not the DrawerScreenController that the plain passenger info presenter receives.
 */
package app.di3

import app.analytics.TicketAnalyticsReporter
import app.checkout.ExpressPassengerStore
import app.drawer.BaseDrawerScreen
import app.share.ResourceProvider
import io.welleria.android.timetable.presentation.express.passengerinfo.ExpressPassengerInfoPresenter

class ExpressPassengerInfoModule {

    fun createExpressPassengerInfoPresenter(expressPassengerUseCase: ExpressPassengerStore, router: BaseDrawerScreen,
                     analytics: TicketAnalyticsReporter, rm: ResourceProvider): ExpressPassengerInfoPresenter {
        return ExpressPassengerInfoPresenter(expressPassengerUseCase, router, analytics, rm)
    }
}
