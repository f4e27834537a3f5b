/*
 * Internal Moxy binder for DetailTicketHelpFragment, visible only inside its module. It has one
 * presenter field tagged "presenter", given a DetailTicketHelpPresenter built with no arguments.
 */
package io.welleria.android.timetable.presentation.info.tickethelp

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `DetailTicketHelpFragment$$PresentersBinder` : PresenterBinder<DetailTicketHelpFragment>() {
    inner class PresenterFieldBinder : PresenterField<DetailTicketHelpFragment>("presenter", null, DetailTicketHelpPresenter::class.java) {
        override fun bind(fragment: DetailTicketHelpFragment, presenter: MvpPresenter<*>) {
            // Moxy calls this with the presenter for the field; the cast throws ClassCastException
            // for any other class.
            fragment.presenter = presenter as DetailTicketHelpPresenter
        }

        override fun providePresenter(fragment: DetailTicketHelpFragment): MvpPresenter<*> {
            return DetailTicketHelpPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DetailTicketHelpFragment>> {
        // A new one-element list is returned on each call.
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in DetailTicketHelpFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
