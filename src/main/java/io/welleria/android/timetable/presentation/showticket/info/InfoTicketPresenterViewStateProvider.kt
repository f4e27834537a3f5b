/*
 * Gives Moxy a new ConfirmationViewState, through which InfoTicketPresenter's viewState calls
 * reach the attached ConfirmationView.
 */
package io.welleria.android.timetable.presentation.showticket.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import lannoto.ConfirmationViewState

class `InfoTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

            override fun getViewState(): MvpViewState<out MvpView> = ConfirmationViewState()
        }
