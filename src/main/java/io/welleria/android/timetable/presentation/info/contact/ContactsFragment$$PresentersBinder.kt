/*
 * Moxy binder that registers ContactsFragment's one presenter field under the tag "presenter". It
 * builds a plain ContactsPresenter for that field and assigns it to the fragment.
 */
package io.welleria.android.timetable.presentation.info.contact

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ContactsFragment$$PresentersBinder` : PresenterBinder<ContactsFragment>() {
    inner class PresenterFieldBinder : PresenterField<ContactsFragment>("presenter", null, ContactsPresenter::class.java) {
        override fun bind(fragment: ContactsFragment, presenter: MvpPresenter<*>) {
            // Moxy calls this with the presenter it holds for the field; the cast throws if that
            // presenter is not a ContactsPresenter.
            fragment.presenter = presenter as ContactsPresenter
        }

        override fun providePresenter(fragment: ContactsFragment): MvpPresenter<*> {
            return ContactsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ContactsFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in ContactsFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
