package io.welleria.android.timetable.presentation.favorites

import favorites.FavoritesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new FavoritesViewState to use as the presenter's viewState.
 */
class `FavoritesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return FavoritesViewState()
    }

}
