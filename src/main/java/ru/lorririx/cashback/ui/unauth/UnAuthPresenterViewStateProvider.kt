/*
 * Gives Moxy a newly constructed UnAuthViewState on each getViewState call, cast to the generic
 * view-state type.
 */
package ru.lorririx.cashback.ui.unauth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import unauthview.UnAuthViewState

open class `UnAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> =
        UnAuthViewState() as MvpViewState<out MvpView?>
}
