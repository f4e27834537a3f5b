/*
 * Tells Moxy how to create and attach the presenter of LatenessTutorialHostFragment, using one
 * field entry that builds a new LatenessTutorialPresenter and assigns it to the fragment's
 * presenter property.
 */
package io.welleria.android.timetable.presentation.tutorial.lateness

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `LatenessTutorialHostFragment$$PresentersBinder` : PresenterBinder<LatenessTutorialHostFragment>() {
    override fun getPresenterFields(): List<PresenterField<in LatenessTutorialHostFragment>> {
        return ArrayList<PresenterField<in LatenessTutorialHostFragment>>(1).apply {
            add(PresenterFieldBinding())
        }
    }

    /**
     * The entry is keyed by the field name "presenter" with a null tag, so each fragment gets the
     * presenter that providePresenter creates.
     */
    inner class PresenterFieldBinding : PresenterField<LatenessTutorialHostFragment>("presenter", null, LatenessTutorialPresenter::class.java) {
        override fun bind(target: LatenessTutorialHostFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a
            // LatenessTutorialPresenter.
            target.presenter = presenter as LatenessTutorialPresenter
        }

        override fun providePresenter(delegated: LatenessTutorialHostFragment): MvpPresenter<*> {
            return LatenessTutorialPresenter()
        }
    }
}
