/*
 * Moxy binder for InfoFragment's single presenter field, tagged "presenter". Instead of building
 * the InfoPresenter itself, it asks the fragment to create it.
 */
package io.welleria.android.timetable.presentation.info

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InfoFragment$$PresentersBinder` : PresenterBinder<InfoFragment>() {
    inner class PresenterFieldBinder : PresenterField<InfoFragment>("presenter", null, InfoPresenter::class.java) {
        override fun bind(fragment: InfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of another class.
            fragment.presenter = presenter as InfoPresenter
        }

        override fun providePresenter(fragment: InfoFragment): MvpPresenter<*> {
            // Creation is left to the fragment's createPresenter.
            return fragment.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in InfoFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in InfoFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
