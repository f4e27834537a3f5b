/*
 * Gives Moxy a new PaymentDetailsViewState on each call, to serve as the view state of
 * PaymentPresenter.
 */
package io.welleria.android.timetable.presentation.payments.payment

import app.payment.view.PaymentDetailsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentDetailsViewState()
}
