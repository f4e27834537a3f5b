/*
 * Gives the lateness tutorial's ViewPager2 one TutorialPageFragment for each layout id in pageIds,
 * so the page count is the list size.
 */
package app.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.welleria.android.timetable.presentation.tutorial.lateness.LatenessTutorialHostFragment

class LatenessTutorialPagerAdapter(fragment: LatenessTutorialHostFragment) : FragmentStateAdapter(fragment) {

    /**
     * Each entry is a layout resource passed to newInstance; with the list empty, the pager has no
     * pages.
     */
    private val pageIds: List<Int> = emptyList()

    override fun createFragment(position: Int): Fragment {
        return TutorialPageFragment.newInstance(pageIds[position])
    }

    override fun getItemCount(): Int {
        return pageIds.size
    }

}
