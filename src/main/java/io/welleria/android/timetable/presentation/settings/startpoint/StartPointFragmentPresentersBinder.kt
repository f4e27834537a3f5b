/*
 * Gives Moxy the single presenter field of StartPointFragment. getPresenterFields returns one
 * PresenterBinding, which builds a new StartPointPresenter with no arguments and assigns it to the
 * fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.settings.startpoint

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `StartPointFragment$$PresentersBinder` : PresenterBinder<StartPointFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StartPointFragment>> {
        val presenters = ArrayList<PresenterField<in StartPointFragment>>(1)
        presenters.add(PresenterBinding())
        return presenters
    }

    inner class PresenterBinding : PresenterField<StartPointFragment>("presenter", null, StartPointPresenter::class.java) {

        override fun bind(target: StartPointFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only creates StartPointPresenter instances.
            target.presenter = presenter as StartPointPresenter
        }

        override fun providePresenter(delegateTarget: StartPointFragment): MvpPresenter<*> = StartPointPresenter()
    }
}
