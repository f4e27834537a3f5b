/*
 * Tells Moxy how to fill the presenter field of ReactivationFragment. The single listed binding
 * gets a presenter from the fragment's createPresenter and assigns it back to the fragment, cast
 * to ReactivationPresenter.
 */
package io.welleria.android.timetable.presentation.showticket.reactivation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `ReactivationFragment$$PresentersBinder` : PresenterBinder<ReactivationFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ReactivationFragment>> {
        return ArrayList<PresenterField<in ReactivationFragment>>(1).apply {
            add(PresenterBinding())
        }
    }

    inner class PresenterBinding : PresenterField<ReactivationFragment>("presenter", null, ReactivationPresenter::class.java) {
        override fun bind(targetFragment: ReactivationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because createPresenter returns a ReactivationPresenter; a presenter
            // of any other type would throw ClassCastException here.
            targetFragment.presenter = presenter as ReactivationPresenter
        }

        override fun providePresenter(targetFragment: ReactivationFragment): MvpPresenter<*> = targetFragment.createPresenter()
    }
}
