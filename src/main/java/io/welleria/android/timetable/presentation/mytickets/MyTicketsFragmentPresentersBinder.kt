/*
 * Wires MyTicketsFragment's presenter field for Moxy. getPresenterFields lists a single binding:
 * its providePresenter builds a new MyTicketsPresenter, and its bind stores the presenter Moxy
 * hands back.
 */
package io.welleria.android.timetable.presentation.mytickets

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyTicketsFragment$$PresentersBinder` : PresenterBinder<MyTicketsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MyTicketsFragment>> {
        return mutableListOf<PresenterField<in MyTicketsFragment>>(PresenterFieldBinding_presenter())
    }

    inner class PresenterFieldBinding_presenter() :
        PresenterField<MyTicketsFragment>("presenter", null, MyTicketsPresenter::class.java) {
        override fun bind(target: MyTicketsFragment, presenter: MvpPresenter<*>?) {
            // The non-null cast throws if Moxy passes null or another presenter type, which
            // matches the lateinit field.
            target.presenter = presenter as MyTicketsPresenter
        }

        override fun providePresenter(target: MyTicketsFragment): MvpPresenter<*> {
            return MyTicketsPresenter()
        }
    }
}
