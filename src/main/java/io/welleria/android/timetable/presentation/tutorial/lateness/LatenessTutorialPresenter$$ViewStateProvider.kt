/*
 * Gives Moxy a new TutorialViewState for LatenessTutorialPresenter, through which the presenter's
 * viewState calls reach TutorialView.
 */
package io.welleria.android.timetable.presentation.tutorial.lateness

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import tutorial.TutorialViewState

class `LatenessTutorialPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return TutorialViewState()
    }
}
