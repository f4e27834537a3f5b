/*
 * Lets Moxy fill the `presenter` field of `TicketTutorialFragment`. It lists one `PresenterField`
 * named "presenter". When Moxy needs an instance, `providePresenter` creates a new
 * `TicketTutorialPresenter`, and `bind` assigns it to the fragment.
 */
package io.welleria.android.timetable.presentation.tickettutorial

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TicketTutorialFragment$$PresentersBinder` : PresenterBinder<TicketTutorialFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TicketTutorialFragment>> {
        return ArrayList<PresenterField<in TicketTutorialFragment>>(1).apply {
            this.add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<TicketTutorialFragment>(
        "presenter", null, TicketTutorialPresenter::class.java
    ) {

        override fun bind(delegated: TicketTutorialFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy supplies any other presenter type.
            delegated.presenter = presenter as TicketTutorialPresenter
        }

        override fun providePresenter(delegated: TicketTutorialFragment): MvpPresenter<*> {
            return TicketTutorialPresenter()
        }
    }
}
