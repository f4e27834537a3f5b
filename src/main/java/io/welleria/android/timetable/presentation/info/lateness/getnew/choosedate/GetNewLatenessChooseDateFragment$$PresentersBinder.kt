/*
 * Tells Moxy how to fill the presenter field of GetNewLatenessChooseDateFragment. It describes one
 * untagged field of type GetNewLatenessChooseDatePresenter, makes a new presenter on request, and
 * casts the one Moxy returns into the fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GetNewLatenessChooseDateFragment$$PresentersBinder` : PresenterBinder<GetNewLatenessChooseDateFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GetNewLatenessChooseDateFragment>> {
        val viewPresenterField: PresenterField<GetNewLatenessChooseDateFragment> =
            object : PresenterField<GetNewLatenessChooseDateFragment>(
                "presenter",
                null,
                GetNewLatenessChooseDatePresenter::class.java
            ) {
                override fun bind(target: GetNewLatenessChooseDateFragment, presenter: MvpPresenter<*>) {
                    target.presenter = presenter as GetNewLatenessChooseDatePresenter
                }

                override fun providePresenter(delegated: GetNewLatenessChooseDateFragment): MvpPresenter<*> {
                    // Uses the no-argument constructor; the fragment passed in is not read.
                    return GetNewLatenessChooseDatePresenter()
                }
            }

        return mutableListOf(viewPresenterField)
    }
}
