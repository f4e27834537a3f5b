/*
 * Shows the start-point setting as a radio group and passes the user's choice to
 * StartPointPresenter, which saves it. On first attach the presenter calls one of the
 * setXAsStartPoint methods to check the saved option. Each later check change goes through
 * checkedListener to a select method. The listener is attached in setupViews, so whether that
 * first check also calls back depends on the order of these two steps.
 */
package io.welleria.android.timetable.presentation.settings.startpoint

import android.widget.RadioGroup
import app.mvp.ActionView
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_start_point.*
import moxy.presenter.InjectPresenter

class StartPointFragment : BaseFragment(), ActionView {
    companion object Factory {
        fun newInstance(): StartPointFragment = StartPointFragment()
    }

    @InjectPresenter
    lateinit var presenter: StartPointPresenter

    /**
     * Maps each radio id to one presenter call. An id not listed, such as the -1 that RadioGroup
     * reports when the selection is cleared, matches no branch, so nothing is saved.
     */
    private val checkedListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.schedule_item -> presenter.selectSchedule()
                R.id.buy_ticket_item -> presenter.selectBuyTicket()
                R.id.my_tickets_item -> presenter.selectMyTickets()
                R.id.bms_item -> presenter.selectCashBack()
                R.id.favorites_item -> presenter.selectFavorites()
            }
        }

    override fun getLayoutId(): Int = R.layout.fragment_start_point

    override fun setupViews() {
        setToolBar(
            toolbar = toolbar,
            NavigationIcon.BACK_BUTTON
        )
        setTitleRes(R.string.mainSettingsTitle)
        options_container.setOnCheckedChangeListener(checkedListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setBmsAsStartPoint() {
        // Each start-point callback checks exactly one option. If the listener from setupViews is
        // already attached, checking fires it too and saves the same item again.
        bms_item.isChecked = true
    }

    override fun setMyTicketsAsStartPoint() {
        my_tickets_item.isChecked = true
    }

    override fun setBuyTicketAsStartPoint() {
        buy_ticket_item.isChecked = true
    }

    override fun setScheduleAsStartPoint() {
        schedule_item.isChecked = true
    }

    override fun setFavoritesAsStartPoint() {
        favorites_item.isChecked = true
    }
}
