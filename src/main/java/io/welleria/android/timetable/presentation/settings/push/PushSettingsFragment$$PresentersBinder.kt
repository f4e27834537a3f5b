/*
 * Connects PushSettingsFragment to its PushSettingsPresenter for Moxy. The one field binder
 * returned by getPresenterFields creates the presenter in providePresenter and assigns it to the
 * fragment in bind.
 */
package io.welleria.android.timetable.presentation.settings.push

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PushSettingsFragment$$PresentersBinder` : PresenterBinder<PushSettingsFragment>() {
    inner class PresenterFieldBinder : PresenterField<PushSettingsFragment>("presenter", null, PushSettingsPresenter::class.java) {
        override fun bind(fragment: PushSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a PushSettingsPresenter.
            fragment.presenter = presenter as PushSettingsPresenter
        }

        /**
         * Builds a new presenter with no arguments each time it is called.
         */
        override fun providePresenter(fragment: PushSettingsFragment): MvpPresenter<*> {
            return PushSettingsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PushSettingsFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in PushSettingsFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
