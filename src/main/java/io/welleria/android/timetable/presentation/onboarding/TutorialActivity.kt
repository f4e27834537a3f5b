/*
 * Shows a paged tutorial whose pages are chosen by the "type" string in the launching intent's
 * extras. onCreate builds the fragment list, wraps it in a FragmentStatePagerAdapter and wires up
 * the pager, page indicator and two buttons. currentPage is shared state: updateNavigationButton
 * sets it on each page selection, and the next button either advances from it or closes the screen
 * on the last page. The adapter must exist before updateNavigationButton first runs, since that
 * method reads the adapter's count.
 */
package io.welleria.android.timetable.presentation.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import extensions.gone
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.activity_tutorial.*
import tutorial2.CarTypesTutorialFragment
import tutorial2.ComfortItemsTutorialFragment
import tutorial2.MovementDirectionTutorialFragment
import tutorial2.SelectCarTutorialFragment
import tutorial2.SelectPlacesTutorialFragment
import tutorial2.TicketsDeleteTutorialFragment

class TutorialActivity : AppCompatActivity() {

    /**
     * TYPE_KEY is the extra's key. The three TYPE values select which set of pages createFragments
     * builds.
     */
    companion object {
        const val TYPE_KEY = "type"

        const val TYPE_EXPRESS_PLACES = "EXPRESS_PLACES"
        const val TYPE_EXPRESS_CAR_TYPES = "EXPRESS_CAR_TYPES"
        const val TYPE_TICKETS = "TICKETS"
    }

    /**
     * Nullable, but assigned in onCreate before any of the casts below read it.
     */
    private var pagerAdapter: TutorialPagerAdapter? = null

    private var currentPage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        val fragmentManager = supportFragmentManager
        // Missing extras or a missing key fall back to an empty string. That matches no type, so
        // the pager gets no pages.
        val type = intent.extras?.getString(TYPE_KEY) ?: ""
        val fragments = createFragments(type)

        pagerAdapter = TutorialPagerAdapter(fragmentManager, fragments)

        tutorial_view_pager.adapter = pagerAdapter
        tutorial_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                updateNavigationButton(position)
            }

        })
        tutorial_pager_indicator.setViewPager(tutorial_view_pager)
        // With a single page the indicator is hidden. An empty list keeps it visible.
        if ((pagerAdapter as TutorialPagerAdapter).count == 1) {
            tutorial_pager_indicator.gone()
        }
        // Adding the listener does not fire onPageSelected for the initial page, so page 0 is set
        // up by hand.
        updateNavigationButton(0)


        tutorial_back_button.setOnClickListener {
            onBackPressed()
        }

        tutorial_next_button.setOnClickListener {
            // With four pages and currentPage 3, 3 + 1 == 4, so the screen closes. Otherwise
            // setting currentItem triggers onPageSelected, which sets currentPage to that same
            // value again.
            if (currentPage + 1 == (pagerAdapter as TutorialPagerAdapter).count) {
                onBackPressed()
            } else {
                currentPage++
                tutorial_view_pager.currentItem = currentPage
            }
        }
    }

    /**
     * EXPRESS_PLACES gives four pages in this order. The other two types give one page each.
     */
    private fun createFragments(type: String): List<Fragment> = when (type) {
        TYPE_EXPRESS_PLACES -> listOf<BaseFragment>(
                SelectCarTutorialFragment(),
                MovementDirectionTutorialFragment(),
                ComfortItemsTutorialFragment(),
                SelectPlacesTutorialFragment()
        )
        TYPE_EXPRESS_CAR_TYPES -> listOf(CarTypesTutorialFragment())
        TYPE_TICKETS -> listOf(TicketsDeleteTutorialFragment())
        else -> emptyList()
    }

    private fun updateNavigationButton(page: Int) {
        currentPage = page
        // The last page shows the "understandably" label and every earlier page shows "further".
        // With zero pages, 0 + 1 != 0, so the label is "further".
        val buttonTextId = if (page + 1 == (pagerAdapter as TutorialPagerAdapter).count) {
            R.string.tutorial_understandably
        } else {
            R.string.tutorial_further
        }
        tutorial_next_button.setText(buttonTextId)
    }


    /**
     * The fragments are created ahead of time, so getItem returns the same instance for a position
     * each time it is asked.
     */
    private class TutorialPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentStatePagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

}
