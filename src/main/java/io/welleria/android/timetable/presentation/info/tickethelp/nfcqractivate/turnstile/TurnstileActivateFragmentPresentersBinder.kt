/*
 * Supplies Moxy with the fragment's one presenter field. The binding names the field presenter,
 * with a null tag. providePresenter makes a new TurnstileActivatePresenter, and bind casts the
 * given presenter and assigns it to the fragment.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TurnstileActivateFragment$$PresentersBinder` : PresenterBinder<TurnstileActivateFragment>() {
    public override fun getPresenterFields() = mutableListOf<PresenterField<in TurnstileActivateFragment>>(
        PresenterFieldBinding()
    )


    inner class PresenterFieldBinding : PresenterField<TurnstileActivateFragment>("presenter", null, TurnstileActivatePresenter::class.java) {
        override fun bind(target: TurnstileActivateFragment?, presenter: MvpPresenter<*>?) {
            // target!! and the cast throw on a null fragment or on a presenter of the wrong type.
            target!!.presenter = presenter as TurnstileActivatePresenter
        }

        override fun providePresenter(delegateTag: TurnstileActivateFragment?): MvpPresenter<*> = TurnstileActivatePresenter()

    }
}
