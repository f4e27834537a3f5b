/*
 * Shows the pages of one ticket tutorial as a horizontal list that swipes one page at a time, with
 * the toolbar title showing the current page number out of the total. `create` stores the chosen
 * `TutorialType` in the arguments bundle, and `onPostCreate` reads it back and builds the adapter.
 * `setupViews` then attaches that adapter, so `onPostCreate` must run first or the lateinit
 * `ticketAdapter` read fails. Scroll state changes recompute the title, and the back button goes
 * through the presenter.
 */
package io.welleria.android.timetable.presentation.tickettutorial

import android.os.Build
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import app.viewstate.DetailTutorialAdapter

import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TutorialType

import kotlinx.android.synthetic.main.fragment_ticket_tutorial.*

import moxy.presenter.InjectPresenter

import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView

class TicketTutorialFragment : BaseFragment(), BaseMvpView {

    @InjectPresenter lateinit var presenter: TicketTutorialPresenter

    private lateinit var ticketAdapter: DetailTutorialAdapter
    /**
     * This type is kept when there are no arguments or they hold no `TutorialType`.
     */
    private var tutorialType: TutorialType = TutorialType.MID2_TUTORIAL

    override fun getLayoutId(): Int = R.layout.fragment_ticket_tutorial

    override fun onPostCreate() {
        super.onPostCreate()

        val args = arguments
        if (args != null) {
            // From API 33 the typed overload is used; below that the untyped call plus a safe cast
            // yields null, not an exception, for a value of another type.
            val type =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(TUTORIAL_TYPE_KEY, TutorialType::class.java)
                } else {
                    @Suppress("DEPRECATION") args.getSerializable(TUTORIAL_TYPE_KEY) as? TutorialType
                }
            if (type != null) {
                tutorialType = type
            }
        }
        // Building the adapter here means the type is final before `setupViews` attaches the
        // adapter.
        ticketAdapter = DetailTutorialAdapter(tutorialType, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViews() {
        setToolBar(toolbar)
        // This sets the title for the first page before any scroll event arrives.
        setToolbarTitle(1)
        toolbar.elevation = 0f
        btnBack.setOnClickListener { presenter.navigateBack() }

        rvTickets.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = ticketAdapter
            setHasFixedSize(true)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    // `findFirstVisibleItemPosition` is zero-based, so settling on the third page
                    // gives 2 and the title shows 3; with no visible item it returns -1 and the
                    // title shows 0.
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                        setToolbarTitle(firstVisiblePosition + 1)
                    }
                }
            )
            // Snapping makes each swipe settle on exactly one page, so the first visible item is
            // the page on screen.
            PagerSnapHelper().attachToRecyclerView(rvTickets)
        }
    }

    private fun setToolbarTitle(i: Int) {
        // `getString` needs an attached fragment, and the scroll listener can still fire when it
        // is not.
        if (isAdded) {
            // The format gets the page number and the page count from `titles.size`, for example 2
            // and 5.
            setTitle2(
                getString(R.string.ticket_tutorial_toolbar_title, i, tutorialType.titles.size)
            )
        }
    }

    companion object Factory {

        private const val TUTORIAL_TYPE_KEY: String = "TUTORIAL_TYPE_KEY"
        /**
         * The type goes into the arguments as a Serializable so it is still there when the
         * fragment is re-created, and `onPostCreate` reads it back.
         */
        fun create(_tutorialType: TutorialType): TicketTutorialFragment {
            // The NFC validator tutorial is shown with the PA2 tutorial pages
            val tutorialType =
                if (_tutorialType == TutorialType.NFC_VALIDATOR_TUTORIAL) {
                    TutorialType.PA2_TUTORIAL
                } else {
                    _tutorialType
                }
            return TicketTutorialFragment().apply {
                arguments =
                    Bundle().apply {
                        putSerializable(TUTORIAL_TYPE_KEY, tutorialType)
                    }
            }
        }
    }
}
