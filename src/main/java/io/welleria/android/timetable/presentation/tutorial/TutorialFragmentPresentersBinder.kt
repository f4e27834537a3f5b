/*
 * Lets Moxy fill the `presenter` field of `TutorialFragment`. It holds one `PresenterField` entry
 * whose `providePresenter` creates a new `TutorialPresenter`, and whose `bind` casts and assigns
 * it to the fragment.
 */
package io.welleria.android.timetable.presentation.tutorial

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TutorialFragment$$PresentersBinder` : PresenterBinder<TutorialFragment>() {

    override fun getPresenterFields(): List<PresenterField<in TutorialFragment>> {
        return ArrayList<PresenterField<in TutorialFragment>>(1).apply {
            this.add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<TutorialFragment>(
        "presenter", null, TutorialPresenter::class.java
    ) {

        override fun bind(delegated: TutorialFragment, presenter: MvpPresenter<*>) {
            delegated.presenter = presenter as TutorialPresenter
        }

        override fun providePresenter(delegated: TutorialFragment): MvpPresenter<*> {
            return TutorialPresenter()
        }
    }
}
