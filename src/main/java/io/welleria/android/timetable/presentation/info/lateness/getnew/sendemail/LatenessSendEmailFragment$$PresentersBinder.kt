/*
 * Moxy binder for LatenessSendEmailFragment's single presenter field, tagged "presenter". The
 * field is filled with a LatenessSendEmailPresenter made by its no-argument constructor.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LatenessSendEmailFragment$$PresentersBinder` : PresenterBinder<LatenessSendEmailFragment>() {
    inner class PresenterFieldBinder : PresenterField<LatenessSendEmailFragment>("presenter", null, LatenessSendEmailPresenter::class.java) {
        override fun bind(fragment: LatenessSendEmailFragment, presenter: MvpPresenter<*>) {
            // Moxy passes the presenter it holds for this field; a presenter of another class
            // makes the cast throw.
            fragment.presenter = presenter as LatenessSendEmailPresenter
        }

        override fun providePresenter(fragment: LatenessSendEmailFragment): MvpPresenter<*> {
            return LatenessSendEmailPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LatenessSendEmailFragment>> {
        // Capacity one matches the single field added below, and the list is built anew on each
        // call.
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in LatenessSendEmailFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
