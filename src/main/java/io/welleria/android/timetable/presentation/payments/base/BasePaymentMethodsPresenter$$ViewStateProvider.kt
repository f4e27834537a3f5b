/*
 * Supplies Moxy with the view state for BasePaymentMethodsPresenter, returning a new
 * PaymentViewState on each getViewState call.
 */
package io.welleria.android.timetable.presentation.payments.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import payment.methods.PaymentViewState

class `BasePaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentViewState()
    }
}
