/*
 * Lets Moxy fill the fragment's @InjectPresenter field. getPresenterFields reports one field named
 * presenter, providePresenter builds an AgreementsPresenter with no arguments, and bind casts the
 * instance and stores it back into the fragment.
 */
package io.welleria.android.timetable.presentation.agreements

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AgreementsFragment$$PresentersBinder` : PresenterBinder<AgreementsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AgreementsFragment>> {
        return mutableListOf(PresenterFieldBinder())
    }

    inner class PresenterFieldBinder : PresenterField<AgreementsFragment>("presenter", null, AgreementsPresenter::class.java) {

        override fun bind(target: AgreementsFragment, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as AgreementsPresenter
        }

        override fun providePresenter(target: AgreementsFragment): MvpPresenter<*> {
            return AgreementsPresenter()
        }

    }
}
