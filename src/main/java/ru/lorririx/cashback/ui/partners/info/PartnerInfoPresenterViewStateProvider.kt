/*
 * Supplies Moxy with a new PartnerInfoViewState for PartnerInfoPresenter on each getViewState
 * call.
 */
package ru.lorririx.cashback.ui.partners.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.partnerinfo.PartnerInfoViewState

open class `PartnerInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnerInfoViewState()
    }

}
