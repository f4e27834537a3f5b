/*
 * Lets Moxy create and inject the fragment's presenter. It has one binding for the field named
 * presenter, with a null tag. providePresenter builds a new ValidatorActivatePresenter, and bind
 * casts the given presenter onto the fragment.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ValidatorActivateFragment$$PresentersBinder` : PresenterBinder<ValidatorActivateFragment>() {
    public override fun getPresenterFields() = mutableListOf<PresenterField<in ValidatorActivateFragment>>(
        PresenterFieldBinding()
    )


    inner class PresenterFieldBinding : PresenterField<ValidatorActivateFragment>("presenter", null, ValidatorActivatePresenter::class.java) {
        override fun bind(target: ValidatorActivateFragment?, presenter: MvpPresenter<*>?) {
            // Throws if Moxy passes a null fragment or a presenter of another type.
            target!!.presenter = presenter as ValidatorActivatePresenter
        }

        override fun providePresenter(delegateTag: ValidatorActivateFragment?): MvpPresenter<*> = ValidatorActivatePresenter()

    }
}
