/*
 * Gives Moxy the single presenter field of InfoTicketFragment: one PresenterBinding, which creates
 * a new InfoTicketPresenter with no arguments and assigns it to the fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.showticket.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InfoTicketFragment$$PresentersBinder` : PresenterBinder<InfoTicketFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in InfoTicketFragment>> {
        val presenters = ArrayList<PresenterField<in InfoTicketFragment>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<InfoTicketFragment>("presenter", null, InfoTicketPresenter::class.java) {

        override fun bind(target: InfoTicketFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns InfoTicketPresenter instances.
            target.presenter = presenter as InfoTicketPresenter
        }

        override fun providePresenter(delegateTarget: InfoTicketFragment): MvpPresenter<*> = InfoTicketPresenter()
    }
}
