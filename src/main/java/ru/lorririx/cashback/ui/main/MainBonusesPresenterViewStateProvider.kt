/*
 * Supplies Moxy with a new BonusesViewState for MainBonusesPresenter, which keeps view commands
 * and replays them to attached views.
 */
package ru.lorririx.cashback.ui.main

import bonuses.barcode.BonusesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `MainBonusesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return BonusesViewState()
    }
}
