/*
 * Moxy binder for FavoritesFragment with one PresenterField for its presenter property; that field
 * builds a new FavoritesPresenter and writes it into the fragment.
 */
package io.welleria.android.timetable.presentation.favorites

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FavoritesFragment$$PresentersBinder` : PresenterBinder<FavoritesFragment>() {
    inner class PresenterFieldBinding : PresenterField<FavoritesFragment>(
        "presenter", null, FavoritesPresenter::class.java
    ) {
        public override fun providePresenter(delegateTarget: FavoritesFragment): MvpPresenter<*> {
            return FavoritesPresenter()
        }

        override fun bind(target: FavoritesFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy passes a presenter of another
            // type.
            target.presenter =
                presenter as FavoritesPresenter
        }
    }

    override fun getPresenterFields(): List<PresenterField<in FavoritesFragment>> {
        return java.util.ArrayList<PresenterField<in FavoritesFragment>>(1)
            .apply {
                add(PresenterFieldBinding())
            }
    }
}
