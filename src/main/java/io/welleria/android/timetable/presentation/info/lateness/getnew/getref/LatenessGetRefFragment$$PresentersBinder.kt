/*
 * Moxy binder for LatenessGetRefFragment that declares one presenter field tagged "presenter". It
 * creates a LatenessGetRefPresenter with no arguments and writes it into the fragment's presenter
 * property.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.getref

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LatenessGetRefFragment$$PresentersBinder` : PresenterBinder<LatenessGetRefFragment>() {
    inner class PresenterFieldBinder : PresenterField<LatenessGetRefFragment>("presenter", null, LatenessGetRefPresenter::class.java) {
        override fun bind(fragment: LatenessGetRefFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException when the passed presenter is of another class.
            fragment.presenter = presenter as LatenessGetRefPresenter
        }

        override fun providePresenter(fragment: LatenessGetRefFragment): MvpPresenter<*> {
            // The constructor takes no arguments, so nothing from the fragment reaches the
            // presenter here.
            return LatenessGetRefPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LatenessGetRefFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in LatenessGetRefFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
