package mvi

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * A view that draws one whole state at a time; MviPresenter.applyState calls render.
 */
interface MviView<S : MviViewState> : BaseMvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: S)
}
