/*
 * Gives Moxy a new BeneficiaryInfoViewState each time it asks for the view state of
 * BeneficiaryInfoPresenter.
 */
package io.welleria.android.timetable.presentation.beneficiaryinfo

import app.beneficiary.BeneficiaryInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BeneficiaryInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BeneficiaryInfoViewState()
    }
}
