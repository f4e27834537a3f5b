/*
 * Moxy binder for FaqFragment's single presenter field, tagged "presenter", which it fills with a
 * new FaqPresenter.
 */
package io.welleria.android.timetable.presentation.info.faq.item

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FaqFragment$$PresentersBinder` : PresenterBinder<FaqFragment>() {
    inner class PresenterFieldBinder : PresenterField<FaqFragment>("presenter", null, FaqPresenter::class.java) {
        override fun bind(fragment: FaqFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the presenter Moxy passes is not a FaqPresenter.
            fragment.presenter = presenter as FaqPresenter
        }

        override fun providePresenter(fragment: FaqFragment): MvpPresenter<*> {
            return FaqPresenter()
        }
    }

    /**
     * Returns a new one-element list on each call, holding a fresh field binder.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in FaqFragment>> {
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in FaqFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
