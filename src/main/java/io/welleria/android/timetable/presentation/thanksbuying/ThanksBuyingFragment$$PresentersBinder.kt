/*
 * Connects ThanksBuyingFragment to its ThanksBuyingPresenter for Moxy. getPresenterFields returns
 * a list holding one field binding, which creates the presenter and writes it into the fragment's
 * presenter property.
 */
package io.welleria.android.timetable.presentation.thanksbuying

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ThanksBuyingFragment$$PresentersBinder` : PresenterBinder<ThanksBuyingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ThanksBuyingFragment>> {
        return mutableListOf<PresenterField<in ThanksBuyingFragment>>(PresenterFieldBinding_presenter())
    }

    /**
     * Keyed by the field name "presenter" and by ThanksBuyingPresenter's class.
     */
    inner class PresenterFieldBinding_presenter() :
        PresenterField<ThanksBuyingFragment>("presenter", null, ThanksBuyingPresenter::class.java) {
        override fun bind(target: ThanksBuyingFragment, presenter: MvpPresenter<*>?) {
            // A null presenter fails this cast, because the target property is not nullable.
            target.presenter = presenter as ThanksBuyingPresenter
        }

        override fun providePresenter(target: ThanksBuyingFragment): MvpPresenter<*> {
            // Its dependencies are filled in by onInit.
            return ThanksBuyingPresenter()
        }
    }
}
