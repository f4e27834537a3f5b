/*
 * Moxy binder for LatenessListFragment with one field tagged "presenter". It builds a
 * LatenessListPresenter with no arguments, and its bind step stores that presenter in the
 * fragment.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LatenessListFragment$$PresentersBinder` : PresenterBinder<LatenessListFragment>() {
    inner class PresenterFieldBinder : PresenterField<LatenessListFragment>("presenter", null, LatenessListPresenter::class.java) {
        override fun bind(fragment: LatenessListFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy passes a presenter that is not a
            // LatenessListPresenter.
            fragment.presenter = presenter as LatenessListPresenter
        }

        override fun providePresenter(fragment: LatenessListFragment): MvpPresenter<*> {
            return LatenessListPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LatenessListFragment>> {
        // A fresh single-element list is built on each call.
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in LatenessListFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
