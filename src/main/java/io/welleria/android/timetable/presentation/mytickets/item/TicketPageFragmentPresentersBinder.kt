/*
 * Wires TicketPageFragment's presenter field for Moxy through a single field binding. Its
 * providePresenter builds a new TicketPagePresenter, and its bind stores whatever Moxy hands back
 * into the fragment.
 */
package io.welleria.android.timetable.presentation.mytickets.item

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TicketPageFragment$$PresentersBinder` : PresenterBinder<TicketPageFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TicketPageFragment>> {
        return mutableListOf<PresenterField<in TicketPageFragment>>(PresenterFieldBinding_presenter())
    }

    inner class PresenterFieldBinding_presenter() :
        PresenterField<TicketPageFragment>("presenter", null, TicketPagePresenter::class.java) {
        override fun bind(target: TicketPageFragment, presenter: MvpPresenter<*>?) {
            // The nullable cast matches the nullable field, so null passes through, while another
            // presenter type throws ClassCastException.
            target.presenter = presenter as TicketPagePresenter?
        }

        override fun providePresenter(target: TicketPageFragment): MvpPresenter<*> {
            return TicketPagePresenter()
        }
    }
}
