/*
 * Gives Moxy a new StartPointViewState, through which StartPointPresenter's viewState calls reach
 * the attached ActionView.
 */
package io.welleria.android.timetable.presentation.settings.startpoint

import app.mvp.StartPointViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StartPointPresenter$$ViewStateProvider` : ViewStateProvider() {

            override fun getViewState(): MvpViewState<out MvpView> = StartPointViewState()
        }
