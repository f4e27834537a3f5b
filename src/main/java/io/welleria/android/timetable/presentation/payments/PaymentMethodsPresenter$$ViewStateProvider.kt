/*
 * Supplies Moxy with the view state for the payment methods presenter by returning a new
 * PaymentMethodsViewState.
 */
package io.welleria.android.timetable.presentation.payments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.payments.PaymentMethodsViewState

class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = PaymentMethodsViewState()

}
