/*
 * Connects SettingsFragment to its SettingsPresenter for Moxy. getPresenterFields returns one
 * field binder: providePresenter creates the presenter, and bind writes it into the fragment's
 * presenter property.
 */
package io.welleria.android.timetable.presentation.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {
    inner class PresenterFieldBinder :
        PresenterField<SettingsFragment>("presenter", null, SettingsPresenter::class.java) {
        override fun bind(fragment: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed over is not a
            // SettingsPresenter.
            fragment.presenter = presenter as SettingsPresenter
        }

        /**
         * Builds a presenter with no arguments; its dependencies are injected in onInit.
         */
        override fun providePresenter(fragment: SettingsFragment): MvpPresenter<*> = SettingsPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsFragment>> {
        // A new list is built on every call and holds only this one binder.
        val presenterFields = ArrayList<PresenterField<in SettingsFragment>>(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }
}
