/*
 * Connects ZalroRixFragment to its ZalroRixPresenter for Moxy. getPresenterFields returns one
 * field binder, whose providePresenter creates the presenter and whose bind stores it in the
 * fragment's presenter property.
 */
package io.welleria.android.timetable.presentation.zalrorix

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

internal class `ZalroRixFragment$$PresentersBinder` : PresenterBinder<ZalroRixFragment>() {
    inner class PresenterFieldBinder : PresenterField<ZalroRixFragment>("presenter", null, ZalroRixPresenter::class.java) {
        override fun bind(fragment: ZalroRixFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a ZalroRixPresenter.
            fragment.presenter = presenter as ZalroRixPresenter
        }

        override fun providePresenter(fragment: ZalroRixFragment): MvpPresenter<*> {
            return ZalroRixPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ZalroRixFragment>> {
        // A new one-entry list is built on each call.
        val moxyReflectorPresenterFields = ArrayList<PresenterField<in ZalroRixFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
