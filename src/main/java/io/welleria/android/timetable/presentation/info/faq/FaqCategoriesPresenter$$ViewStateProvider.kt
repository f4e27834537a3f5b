/*
 * Gives Moxy a new CategoriesViewState on each call, to serve as the view state of
 * FaqCategoriesPresenter.
 */
package io.welleria.android.timetable.presentation.info.faq

import app.categories.CategoriesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FaqCategoriesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CategoriesViewState()
    }
}
