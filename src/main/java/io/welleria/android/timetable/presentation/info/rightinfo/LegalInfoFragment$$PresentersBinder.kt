/*
 * Internal Moxy binder for LegalInfoFragment, visible only inside its module. It has one presenter
 * field tagged "presenter", filled by a new LegalInfoPresenter.
 */
package io.welleria.android.timetable.presentation.info.rightinfo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `LegalInfoFragment$$PresentersBinder` : PresenterBinder<LegalInfoFragment>() {
    inner class PresenterFieldBinder : PresenterField<LegalInfoFragment>("presenter", null, LegalInfoPresenter::class.java) {
        override fun bind(fragment: LegalInfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies a presenter of another class.
            fragment.presenter = presenter as LegalInfoPresenter
        }

        override fun providePresenter(fragment: LegalInfoFragment): MvpPresenter<*> {
            // A new presenter is built with no arguments on each call Moxy makes.
            return LegalInfoPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LegalInfoFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in LegalInfoFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
