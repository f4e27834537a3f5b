/*
 * Supplies the photos presenter's view state, creating a new ExpressPhotosViewState on each
 * getViewState call, so none is shared.
 */
package io.welleria.android.timetable.presentation.express.photosview

import ui.express.ExpressPhotosViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ExpressPhotosViewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return ExpressPhotosViewState()
    }
}
