/*
 * Supplies Moxy with a new PartnersViewState for PartnersPresenter on each getViewState call.
 */
package ru.lorririx.cashback.ui.partners

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import partners.PartnersViewState

open class `PartnersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnersViewState()
    }
}
