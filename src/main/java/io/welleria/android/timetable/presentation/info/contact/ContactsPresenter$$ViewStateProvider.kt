/*
 * Gives Moxy a new ContactsViewState on each call, to serve as the view state of
 * ContactsPresenter.
 */
package io.welleria.android.timetable.presentation.info.contact

import contacts.ContactsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ContactsViewState()
    }
}
