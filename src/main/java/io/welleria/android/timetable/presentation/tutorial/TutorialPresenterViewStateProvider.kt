/*
 * Gives Moxy a `TutorialViewState` for `TutorialPresenter`, through which `showTitle` and
 * `showText` reach the fragment.
 */
package io.welleria.android.timetable.presentation.tutorial

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import tutorial.TutorialViewState

class `TutorialPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TutorialViewState()
    }
}
