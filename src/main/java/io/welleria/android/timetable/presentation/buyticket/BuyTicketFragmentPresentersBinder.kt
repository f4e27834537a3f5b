/*
 * Moxy binding for BuyTicketFragment: it declares one presenter field, named presenter. When Moxy
 * needs that presenter, providePresenter builds a new BuyTicketPresenter and bind assigns it to
 * the fragment's lateinit property before the fragment uses it.
 */
package io.welleria.android.timetable.presentation.buyticket

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BuyTicketFragment$$PresentersBinder` : PresenterBinder<BuyTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BuyTicketFragment>> {
        return mutableListOf<PresenterField<in BuyTicketFragment>>().apply {
            add(BuyTicketPresenterField())
        }
    }

    inner class BuyTicketPresenterField : PresenterField<BuyTicketFragment>(
            "presenter",
            null,
            BuyTicketPresenter::class.java
    ) {

        override fun bind(fragment: BuyTicketFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes back the instance providePresenter made.
            fragment.presenter = presenter as BuyTicketPresenter
        }

        override fun providePresenter(fragment: BuyTicketFragment): MvpPresenter<*> =
            BuyTicketPresenter()
    }
}
