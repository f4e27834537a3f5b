package io.welleria.android.timetable.presentation.express.benefithelperplace

import app.zenvivan.ZenviVanPlaceViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Written by hand in the form of Moxy's generated provider: a fresh ZenviVanPlaceViewState for each presenter.
 */
open class `ZenviVanPlacePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenviVanPlaceViewState()
    }
}
