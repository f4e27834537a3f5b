package io.welleria.android.timetable.presentation.express.benefitslist

import benefits.BenefitsListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh BenefitsListViewState for each presenter.
 */
open class `BenefitsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BenefitsListViewState()
    }
}
