/*
 * Gives Moxy a new CardRegistrationViewState each time it needs a view state for
 * CardRegistrationPresenter.
 */
package ru.lorririx.cashback.ui.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import registrationview.CardRegistrationViewState

class `CardRegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = CardRegistrationViewState()
}
