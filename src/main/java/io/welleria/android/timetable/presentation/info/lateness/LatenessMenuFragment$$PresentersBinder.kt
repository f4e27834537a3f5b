/*
 * Tells Moxy how to fill the presenter field of LatenessMenuFragment. It describes one presenter
 * field with no tag and makes a new LatenessMenuPresenter when Moxy asks for one, then casts the
 * presenter Moxy hands back and stores it in the fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.info.lateness

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `LatenessMenuFragment$$PresentersBinder` : PresenterBinder<LatenessMenuFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in LatenessMenuFragment>> {
        val viewPresenterField: PresenterField<LatenessMenuFragment> =
            object : PresenterField<LatenessMenuFragment>(
                "presenter",
                null,
                LatenessMenuPresenter::class.java
            ) {
                override fun bind(target: LatenessMenuFragment, presenter: MvpPresenter<*>) {
                    // The cast holds because LatenessMenuPresenter is the class given to the field
                    // above.
                    target.presenter = presenter as LatenessMenuPresenter
                }

                override fun providePresenter(delegated: LatenessMenuFragment): MvpPresenter<*> {
                    return LatenessMenuPresenter()
                }
            }

        return mutableListOf(viewPresenterField)
    }
}
