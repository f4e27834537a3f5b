/*
 * Connects the fragment's presenter field to the presenter framework: the binding names the field
 * "presenter", creates the presenter with its no-argument constructor, and assigns the instance
 * the framework supplies back onto the fragment with a cast. getPresenterFields returns this
 * single binding.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GetNewLatenessChooseTrainFragment$$PresentersBinder` : PresenterBinder<GetNewLatenessChooseTrainFragment>() {
    inner class PresenterFieldBinding : PresenterField<GetNewLatenessChooseTrainFragment>("presenter", null, GetNewLatenessChooseTrainPresenter::class.java) {
        public override fun bind(target: GetNewLatenessChooseTrainFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter
        }

        public override fun providePresenter(delegateTarget: GetNewLatenessChooseTrainFragment): MvpPresenter<*> {
            return io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in GetNewLatenessChooseTrainFragment>> {
        return arrayListOf(PresenterFieldBinding())
    }
}
