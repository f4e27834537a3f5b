/*
 * Moxy binder for FaqCategoriesFragment with one presenter field tagged "presenter". The field is
 * filled with a FaqCategoriesPresenter built by its no-argument constructor.
 */
package io.welleria.android.timetable.presentation.info.faq

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FaqCategoriesFragment$$PresentersBinder` : PresenterBinder<FaqCategoriesFragment>() {
    inner class PresenterFieldBinder : PresenterField<FaqCategoriesFragment>("presenter", null, FaqCategoriesPresenter::class.java) {
        override fun bind(fragment: FaqCategoriesFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as FaqCategoriesPresenter
        }

        override fun providePresenter(fragment: FaqCategoriesFragment): MvpPresenter<*> {
            // Moxy calls this to create the presenter, and the result reaches the fragment through
            // bind.
            return FaqCategoriesPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FaqCategoriesFragment>> {
        // The list is sized for exactly one field, matching the single presenter this fragment
        // declares.
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in FaqCategoriesFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
