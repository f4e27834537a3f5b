/*
 * Drives the refund confirmation step. It logs analytics on first attach and on each click, strips
 * spaces from the entered number and asks the interactor for the return amount on the io
 * scheduler, observing on the main thread. On success it unwinds the drawer to ticket detail and
 * then opens the total screen. On failure it derives an error code and opens the error screen,
 * unwinding first except for code 331. The subscription is handed to addDisposable.
 */
package io.welleria.android.timetable.presentation.express.returntickets.confirm

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.TicketAnalyticsReporter
import app.checkout.TalvoVoInteractor
import app.drawer.DrawerScreenController
import app.drawer.ErrorDrawerScreen
import app.drawer.TalvoVoTotalDrawerScreen
import app.drawer.ShowTicketDetailScreen
import io.welleria.android.timetable.data.source.remote.RetrofitException
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TalvoVoConfirmPresenter(
        private val talvoVoUseCase: TalvoVoInteractor,
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter) : BasePresenter<TalvoVoConfirmView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportRefundConfirmationScreen()
    }

    fun onCloseClick() {
        analytics.reportRefundConfirmationCancelClick()
        router.exit()
    }

    fun confirmButton(number: String) {
        analytics.reportRefundConfirmationConfirmClick()
        // The confirm click is already reported, so an empty number logs the click but starts no
        // request.
        if(number.isEmpty()) return
        // Every space is removed, so an entry of "12 34" is looked up as "1234".
        addDisposable(
                talvoVoUseCase.loadReturnAmount(number.replace(" ", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ _ ->
                            router.backTo(ShowTicketDetailScreen())
                            // backTo runs first, so the total screen opens above ticket detail
                            // rather than above this screen.
                            router.navigateTo(TalvoVoTotalDrawerScreen())
                        }, { throwable ->
                            val errorCode = (throwable as? RetrofitException)?.errorResponse?.code ?: 306
                            // Only 331 navigates without first going back from this screen to ticket
                            // detail.
                            if(errorCode == 331) {//wrong document
                                router.navigateTo(ErrorDrawerScreen(errorCode))
                            } else {
                                // A throwable that is not a RetrofitException, or one with no
                                // error response code, gets code 306 and lands here.
                                router.backTo(ShowTicketDetailScreen())
                                router.navigateTo(ErrorDrawerScreen(errorCode))
                            }
                        })
        )
    }
}
