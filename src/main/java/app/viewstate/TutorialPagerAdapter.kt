/*
 * Gives the pager one TutorialPageFragment for each entry in type.layouts, each built from the
 * type and its position.
 */
package app.viewstate

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(fragment: TutorialHostFragment, private val type: ActivationType) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = type.layouts.size

    override fun createFragment(position: Int): Fragment =
        TutorialPageFragment.newInstance(type, position)
}
