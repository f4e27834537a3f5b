/*
 * Hosts a tabbed screen of ticket lists: a ViewPager with one page per TicketsTab value, tabs
 * labelled from the adapter's titles, a toolbar with a hamburger icon and a tickets button. The
 * pager adapter lives from onCreate to onDestroy, while setupViews attaches it to each new view
 * and onDestroyView detaches it, so one adapter outlives every view. Button clicks and onStop go
 * to MyTicketsPresenter, whose refresh command this fragment answers by opening TutorialActivity.
 */
package io.welleria.android.timetable.presentation.mytickets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.mytickets.item.TicketPageFragment
import io.welleria.android.timetable.presentation.onboarding.TutorialActivity
import moxy.presenter.InjectPresenter
import app.timetable.main.NavigationIcon
import resources.ViewIds
import app.order.model.TicketsTab
import app.order.model.TicketsView
import app.ui.base.BaseFragment

class MyTicketsFragment : BaseFragment(), TicketsView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_tickets
    }

    @InjectPresenter
    lateinit var presenter: MyTicketsPresenter
    /**
     * Built in onCreate on the child fragment manager, so the page fragments belong to this
     * fragment; it is null before onCreate and after onDestroy.
     */
    private var ticketsPagerAdapter: TicketsPagerAdapter? = null

    companion object {
        fun newInstance() = MyTicketsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ticketsPagerAdapter = TicketsPagerAdapter(childFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        ticketsPagerAdapter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter from the pager of the view being destroyed. The view is
        // still reachable here, so requireView() does not throw.
        requireView().findViewById<ViewPager>(ViewIds.view_pager).adapter = null
    }

    override fun onStop() {
        super.onStop()
        // Lets the presenter cancel its timer while the screen is stopped.
        presenter.onViewStopped()
    }

    override fun setupViews() {
        setToolBar(requireView().findViewById<Toolbar>(ViewIds.toolbar), NavigationIcon.HAMBURGER)
        // The pages are dropped with the view (onDestroyView), so the pager keeps no saved state
        // naming them.
        requireView().findViewById<ViewPager>(ViewIds.view_pager).isSaveEnabled = false
        // The same adapter instance is reattached to every new view.
        requireView().findViewById<ViewPager>(ViewIds.view_pager).adapter = ticketsPagerAdapter
        // Builds one tab per adapter page, each titled by getPageTitle.
        requireView().findViewById<TabLayout>(ViewIds.tab_layout).setupWithViewPager(
            requireView().findViewById<ViewPager>(ViewIds.view_pager)
        )
        requireView().findViewById<MaterialButton>(ViewIds.tickets_button).setOnClickListener(this::onTicketsButtonClick)
    }

    private fun onTicketsButtonClick(v: View) {
        presenter.onTicketButtonClick()
    }

    override fun refresh() {
        val intent = Intent(requireContext(), TutorialActivity::class.java)
        // Passes the tutorial variant as a string extra under the key "type".
        intent.putExtra("type", "TICKETS")
        startActivity(intent)
    }

    // Pager adapter: page count, page title and page fragment
    private inner class TicketsPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(
        fm
    ) {
        override fun getCount(): Int {
            // One page per TicketsTab constant, and declaration order sets tab order; three
            // constants, for example, give pages at positions 0, 1 and 2.
            return TicketsTab.values().size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // position must lie in 0 until getCount(); any other index throws.
            return getString(TicketsTab.values()[position].titleResId)
        }

        override fun getItem(position: Int): Fragment {
            // A new page is built on each call, and the page learns its tab from the arguments set
            // in newInstance.
            return TicketPageFragment.newInstance(TicketsTab.values()[position])
        }
    }


}
