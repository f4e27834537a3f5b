/*
 * Gives Moxy a new PartnersMapViewState each time it needs a view state for PartnersMapPresenter.
 */
package ru.lorririx.cashback.ui.partners.pager.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import partnersmap.PartnersMapViewState

class `PartnersMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = PartnersMapViewState()
}
