/*
 * Gives Moxy a single presenter field for MainActivity. That field creates a new MainPresenter and
 * binds it by casting it onto the activity's presenter property.
 */
package io.welleria.android.timetable.presentation.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Creates the MainPresenter for MainActivity and assigns it to the activity's presenter field.
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    inner class MainPresenterField :
            PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun providePresenter(delegateView: MainActivity): MvpPresenter<*> {
            return MainPresenter()
        }

        override fun bind(delegateView: MainActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter that is not a
            // MainPresenter.
            delegateView.presenter = presenter as MainPresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        // The capacity of 1 fits the one field this activity declares.
        val presenterFields = ArrayList<PresenterField<in MainActivity>>(1)
        presenterFields.add(MainPresenterField())
        return presenterFields
    }
}
