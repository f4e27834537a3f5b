/*
 * Gives Moxy a new QuestionsViewState on each call, to serve as the view state of FaqPresenter.
 */
package io.welleria.android.timetable.presentation.info.faq.item

import app.quiz.QuestionsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return QuestionsViewState()
    }
}
