/*
 * Tells Moxy how to supply the fragment's presenter. getPresenterFields lists one binding for the
 * field named presenter, with a null tag. providePresenter builds a fresh NfcQrActivatePresenter,
 * and bind stores the given presenter on the fragment.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NfcQrActivateFragment$$PresentersBinder` : PresenterBinder<NfcQrActivateFragment>() {
    public override fun getPresenterFields() = mutableListOf<PresenterField<in NfcQrActivateFragment>>(
        PresenterFieldBinding()
    )


    inner class PresenterFieldBinding : PresenterField<NfcQrActivateFragment>("presenter", null, NfcQrActivatePresenter::class.java) {
        override fun bind(target: NfcQrActivateFragment?, presenter: MvpPresenter<*>?) {
            // Throws if the fragment is null or if the presenter is of another type.
            target!!.presenter = presenter as NfcQrActivatePresenter
        }

        override fun providePresenter(delegateTag: NfcQrActivateFragment?): MvpPresenter<*> = NfcQrActivatePresenter()

    }
}
