/*
 * Connects DetailScheduleFragment to Moxy. It reports one presenter field, has Moxy create the
 * presenter through the fragment's createPresenter, and writes the created instance into the
 * fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.detailschedule

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DetailScheduleFragment$$PresentersBinder` : PresenterBinder<DetailScheduleFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DetailScheduleFragment>> {
        return mutableListOf<PresenterField<in DetailScheduleFragment>>(DetailPresenterField())
    }

    /**
     * Describes the field named presenter, with no tag and DetailSchedulePresenter as its type.
     */
    inner class DetailPresenterField : PresenterField<DetailScheduleFragment>(
            "presenter",
            null,
            DetailSchedulePresenter::class.java) {

        override fun bind(target: DetailScheduleFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DetailSchedulePresenter
        }

        override fun providePresenter(delegateView: DetailScheduleFragment): MvpPresenter<*> {
            return delegateView.createPresenter()
        }

    }

}
