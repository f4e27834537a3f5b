/*
 * Shows the lateness tutorial as pages in a pager linked to a tab strip, and shows the pass button
 * only while the last tab is selected. A click on that button goes to the presenter, which later
 * calls closeTutorial on this view, and that hands control back to MainActivity.
 */
package io.welleria.android.timetable.presentation.tutorial.lateness

import android.view.View
import app.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.main.MainActivity
import kotlinx.android.synthetic.main.fragment_lateness_tutorial_host.*
import moxy.presenter.InjectPresenter
import app.tutorial.LatenessTutorialPagerAdapter
import app.tutorial.TutorialView

class LatenessTutorialHostFragment : BaseFragment(), TutorialView {

    companion object {}

    override fun closeTutorial() {
        (activity as MainActivity).onRetryClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached synthetic view lookups so that a recreated view does not reuse views
        // from the destroyed one.
        clearFindViewByIdCache()
    }

    @InjectPresenter
    lateinit var presenter: LatenessTutorialPresenter

    override fun getLayoutId() = R.layout.fragment_lateness_tutorial_host

    override fun setupViews() {
        super.setupViews()

        vpHost.adapter = LatenessTutorialPagerAdapter(this)

        // The empty configure block leaves tabs without text or icons. The mediator keeps the tab
        // count and the selected tab in step with the pager's pages.
        TabLayoutMediator(tabLayout, vpHost) { _, _ -> }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The pass button is shown only on the last page
                if (tab.position == tabLayout.tabCount - 1) {
                    ivPassTutorial.visibility = View.VISIBLE
                } else {
                    ivPassTutorial.visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        ivPassTutorial.setOnClickListener {
            presenter.finishTutorial()
        }
    }
}
