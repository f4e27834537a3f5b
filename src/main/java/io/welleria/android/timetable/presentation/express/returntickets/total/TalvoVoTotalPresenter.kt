/*
 * Drives the refund summary drawer. It reports the screen once, and it shows the value from
 * getServiceToken as the ticket price each time a view attaches. On confirm it runs refundReturn
 * off the main thread, then moves to a success or error drawer. Cancel reports a click and exits.
 */
package io.welleria.android.timetable.presentation.express.returntickets.total

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.TicketAnalyticsReporter
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.ErrorDrawerScreen
import app.drawer.TalvoVoSuccessDrawerScreen
import ui.express2.TalvoVoTotalView
import app.checkout.TalvoVoInteractor

@InjectViewState
class TalvoVoTotalPresenter(
    private val talvoVoUseCase: TalvoVoInteractor,
    private val router: DrawerScreenController,
    private val analytics: TicketAnalyticsReporter
) : BasePresenter<TalvoVoTotalView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportRefundSummaryScreen()
    }

    override fun attachView(view: TalvoVoTotalView) {
        super.attachView(view)
        // This runs on every attach, including re-attaches after the view is recreated, so the
        // price is redrawn each time rather than only once.
        viewState.showTicketPrice(talvoVoUseCase.getServiceToken())
    }

    fun closeScreen() {
        analytics.reportRefundSummaryCancelClick()
        router.exit()
    }

    fun confirmButton() {
        analytics.reportRefundSummaryConfirmClick()
        viewState.showLoading()
        // The request runs on the io scheduler and its outcome is handled on the Android main
        // thread, where router calls are made. The error value itself is ignored; only the error
        // drawer is shown.
        val disposable = talvoVoUseCase.refundReturn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                router.replaceScreen(TalvoVoSuccessDrawerScreen())
            }, { error ->
                router.replaceScreen(ErrorDrawerScreen())
            })
        addDisposable(disposable)
    }

    companion object
}
