/*
 * Supplies Moxy with a new BenefitsListViewState each time a view state for this presenter is
 * requested.
 */
package io.welleria.android.timetable.presentation.benefitslist

import app.benefits.BenefitsListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `BenefitsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BenefitsListViewState()
}
