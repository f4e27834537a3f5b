/*
 * Backs the refund success screen. On first attach it logs the screen and calls resetReturns on
 * the io scheduler, observing on the main thread and discarding the result. Close logs the click
 * and exits the drawer.
 */
package io.welleria.android.timetable.presentation.express.returntickets.success

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.TicketAnalyticsReporter
import app.checkout.TalvoVoInteractor
import app.drawer.DrawerScreenController
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TalvoVoSuccessPresenter(
        private val talvoVoUseCase: TalvoVoInteractor,
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter) : BasePresenter<TalvoVoSuccessView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportRefundSuccessScreen()
        // This sits in onFirstViewAttach, so the reset runs once per presenter, and re-attaching a
        // view does not repeat it.
        talvoVoUseCase.resetReturns().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { doNothing() }
    }

    /**
     * This is the empty success handler given to subscribe, so whatever resetReturns emits is
     * ignored.
     */
    private fun doNothing() {}

    fun onCloseClick() {
        analytics.reportRefundSuccessCloseClick()
        router.exit()
    }
}
