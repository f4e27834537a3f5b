/*
 * Keeps the last view state applied by a subclass and renders each new one on the attached view.
 */
package io.welleria.android.timetable.presentation.base.mvi

import io.welleria.android.timetable.presentation.base.BasePresenter
import mvi.MviView
import mvi.MviViewState

abstract class MviPresenter<E, S : MviViewState, V : MviView<S>> : BasePresenter<V>() {
    protected lateinit var state: S

    protected fun applyState(state: S) {
        this.state = state
        viewState.render(state)
    }

}
