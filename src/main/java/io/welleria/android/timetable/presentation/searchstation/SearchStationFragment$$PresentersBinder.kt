/*
 * Connects SearchStationFragment to its SearchStationPresenter for Moxy. getPresenterFields hands
 * Moxy one field binder: its providePresenter builds the presenter, and its bind stores that
 * presenter in the fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.searchstation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchStationFragment$$PresentersBinder` : PresenterBinder<SearchStationFragment>() {
    inner class PresenterFieldBinder :
        PresenterField<SearchStationFragment>("presenter", null, SearchStationPresenter::class.java) {
        override fun bind(fragment: SearchStationFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another type.
            fragment.presenter = presenter as SearchStationPresenter
        }

        /**
         * Builds a presenter with no arguments; its dependencies are injected in onInit.
         */
        override fun providePresenter(fragment: SearchStationFragment): MvpPresenter<*> {
            return SearchStationPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SearchStationFragment>> {
        // A new one-entry list is built on each call, holding the single field binder.
        val presenterFields = ArrayList<PresenterField<in SearchStationFragment>>(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }
}
