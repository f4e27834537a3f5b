/*
 * Tells the Moxy library how to fill the presenter field of NewsFragment: a single PresenterField
 * entry names the field, creates a new NewsPresenter when Moxy asks for one, and stores the
 * presenter it is handed into the fragment.
 */
package io.welleria.android.timetable.presentation.news

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `NewsFragment$$PresentersBinder` : PresenterBinder<NewsFragment>() {
    inner class PresenterFieldBinder : PresenterField<NewsFragment>("presenter", null, NewsPresenter::class.java) {
        public override fun bind(fragment: NewsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter handed over is not a
            // NewsPresenter.
            fragment.presenter = presenter as NewsPresenter
        }

        public override fun providePresenter(fragment: NewsFragment): MvpPresenter<*> {
            return NewsPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NewsFragment>> {
        val moxyReflectorPresenterFields =
            ArrayList<PresenterField<in NewsFragment>>(1)
        moxyReflectorPresenterFields.add(PresenterFieldBinder())
        return moxyReflectorPresenterFields
    }
}
