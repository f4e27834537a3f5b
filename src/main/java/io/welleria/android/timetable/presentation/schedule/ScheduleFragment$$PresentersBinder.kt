/*
 * Connects ScheduleFragment to a SchedulePresenter built with no arguments, through one Moxy field
 * tagged "presenter".
 */
package io.welleria.android.timetable.presentation.schedule

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that creates the presenter field of ScheduleFragment and injects it.
 */
class `ScheduleFragment$$PresentersBinder` : PresenterBinder<ScheduleFragment>() {

    /**
     * Returns a new one-element list on each call, holding a fresh field binder.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ScheduleFragment>> {
        return mutableListOf<PresenterField<in ScheduleFragment>>(SchedulePresenterField())
    }

    inner class SchedulePresenterField : PresenterField<ScheduleFragment>(
            "presenter",
            null,
            SchedulePresenter::class.java) {

        override fun bind(target: ScheduleFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if Moxy passes a presenter that is not a
            // SchedulePresenter.
            target.presenter = presenter as SchedulePresenter
        }

        override fun providePresenter(delegateView: ScheduleFragment): MvpPresenter<*> {
            return SchedulePresenter()
        }

    }

}
