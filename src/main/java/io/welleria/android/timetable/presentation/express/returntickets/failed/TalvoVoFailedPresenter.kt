/*
 * Turns a refund error code into a title and comment string pair and pushes both to the view in
 * one showTexts call. It also logs analytics on first attach and on close. The code arrives only
 * through showErrorMessage, and nothing is stored between calls.
 */
package io.welleria.android.timetable.presentation.express.returntickets.failed

import app.analytics.TicketAnalyticsReporter
import app.drawer.DrawerScreenController
import express.returnfailed.TalvoVoFailedView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class TalvoVoFailedPresenter(
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter) : BasePresenter<TalvoVoFailedView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportRefundFailedScreen()
    }

    fun onCloseClick() {
        analytics.reportRefundFailedCloseClick()
        router.exit()
    }

    fun showErrorMessage(errorCode: Int) {
        // This starts as the generic failed title. Codes 3 and 331 keep it, while 7, 8 and every
        // unmatched code replace it.
        var titleId = R.string.return_failed_title
        // This is a val with no initial value, so each when branch, else included, must assign it
        // before showTexts.
        val commentId: Int
        when(errorCode) {
            7 -> {//train already departed
                titleId = R.string.return_failed_title_impossible
                commentId = R.string.return_failed_comment_train_departed
            }
            8 -> {//impossible to return less than one hour before
                titleId = R.string.return_failed_title_impossible
                commentId = R.string.return_failed_comment_time_less_hour
            }
            3 -> {//wrong device
                commentId = R.string.return_failed_comment_wrong_device
            }
            331 -> {//wrong document
                // Only code 331 changes the back button text, and it does so before the texts are
                // shown.
                viewState.setBackButtonText()
                commentId = R.string.return_failed_comment_wrong_document
            }
            else -> {//standard
                titleId = R.string.return_failed_title_in_app
                commentId = R.string.return_failed_comment_standard
            }
        }
        viewState.showTexts(titleId, commentId)
    }
}
