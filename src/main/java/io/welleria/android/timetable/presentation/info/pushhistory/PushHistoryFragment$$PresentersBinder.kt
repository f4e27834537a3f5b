/*
 * Connects the push history fragment to Moxy's presenter handling. It declares the one presenter
 * field, named "presenter", and implements how a presenter is created and assigned to that field.
 */
package io.welleria.android.timetable.presentation.info.pushhistory

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PushHistoryFragment$$PresentersBinder` : PresenterBinder<PushHistoryFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PushHistoryFragment>> {
        val list = ArrayList<PresenterField<in PushHistoryFragment>>(1)
        list.add(PresenterBinding())
        return list
    }

    inner class PresenterBinding : PresenterField<PushHistoryFragment>("presenter", null, PushHistoryPresenter::class.java){
        override fun bind(view: PushHistoryFragment?, presenter: MvpPresenter<*>?) {
            // Both the view and the presenter must be non-null here: the !! throws on a null view,
            // and the cast throws on a presenter of any other type.
            view!!.presenter = presenter as PushHistoryPresenter
        }

        override fun providePresenter(delegateTag: PushHistoryFragment?): MvpPresenter<*> {
            // Creation is delegated to the fragment's createPresenter.
            return delegateTag!!.createPresenter()
        }
    }
}
