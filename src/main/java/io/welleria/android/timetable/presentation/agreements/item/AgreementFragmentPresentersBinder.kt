/*
 * Links AgreementFragment to its presenter for Moxy. getPresenterFields lists one field named
 * "presenter". providePresenter creates a new AgreementPresenter, and bind casts it and assigns it
 * to the fragment's lateinit presenter field.
 */
package io.welleria.android.timetable.presentation.agreements.item

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AgreementFragment>> {
        val fields: MutableList<PresenterField<in AgreementFragment>> = ArrayList(1)
        fields.add(PresenterBinderField())
        return fields
    }

    inner class PresenterBinderField : PresenterField<AgreementFragment>(
        "presenter",
        null,
        AgreementPresenter::class.java,
    ) {
        override fun bind(fragment: AgreementFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as AgreementPresenter
        }

        override fun providePresenter(fragment: AgreementFragment): MvpPresenter<*> {
            return AgreementPresenter()
        }
    }
}
