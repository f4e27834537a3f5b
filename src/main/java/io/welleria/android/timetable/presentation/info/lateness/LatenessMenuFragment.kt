/*
 * Shows the lateness menu screen: a gray toolbar with the lateness title and two text rows whose
 * clicks go to the presenter, which does the navigation. The listeners read the Moxy-injected
 * presenter only at click time, so it only has to be bound by then.
 */
package io.welleria.android.timetable.presentation.info.lateness

import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView

import io.welleria.android.timetable.R

import io.welleria.android.timetable.R.id as ViewIds

import moxy.presenter.InjectPresenter

class LatenessMenuFragment : BaseFragment(), BaseMvpView {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle.
         */
        fun create() = LatenessMenuFragment()
    }

    @InjectPresenter
    lateinit var presenter: LatenessMenuPresenter

    override fun getLayoutId(): Int = R.layout.fragment_lateness_menu

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        setGrayToolbar(
            requireView().findViewById<Toolbar>(ViewIds.toolbar),
            title = getString(R.string.lateness_title)
        )
        requireView().findViewById<TextView>(ViewIds.get_new_lateness)
            .setOnClickListener {
                presenter.onGetNewClick()
            }
        requireView().findViewById<TextView>(ViewIds.lateness_history)
            .setOnClickListener { presenter.onHistoryClick() }
    }
}
