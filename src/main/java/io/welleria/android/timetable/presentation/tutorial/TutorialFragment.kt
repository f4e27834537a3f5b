/*
 * Hosts the tutorial pager with a page indicator and a Next/Done button. It leaves every page and
 * button-label decision to `TutorialPresenter`, passing the page count along with each event so
 * the presenter can spot the last page. The presenter answers through `showTitle`, which sets the
 * button text, and `showText`, which moves the pager.
 */
package io.welleria.android.timetable.presentation.tutorial

import androidx.viewpager.widget.ViewPager

import io.welleria.android.timetable.R

import kotlinx.android.synthetic.main.fragment_tutorial.*

import moxy.presenter.InjectPresenter

import tutorial.TutorialPagerAdapter
import tutorial.TutorialView

import app.ui.base.BaseFragment

class TutorialFragment : BaseFragment(), TutorialView {

    @InjectPresenter lateinit var presenter: TutorialPresenter

    override fun getLayoutId(): Int = R.layout.fragment_tutorial

    override fun setupViews() {
        val tutorialPagerAdapter = TutorialPagerAdapter(requireContext(), childFragmentManager)
        pager.adapter = tutorialPagerAdapter
        pager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                override fun onPageScrollStateChanged(state: Int) = Unit

                // The pager has already moved on a swipe, so the presenter only stores the
                // position and relabels the button.
                override fun onPageSelected(position: Int) {
                    presenter.onPageScrolled(position, tutorialPagerAdapter.count)
                }
            }
        )
        indicator.setViewPager(pager)

        // The count is read at click time, so it always matches the adapter.
        btnNext.setOnClickListener { presenter.onNextPressed(tutorialPagerAdapter.count) }
    }

    override fun showTitle(title: String) {
        btnNext.text = title
    }

    /**
     * Setting `currentItem` also fires `onPageSelected`, which sends the same position back to the
     * presenter.
     */
    override fun showText(i: Int) {
        pager.currentItem = i
    }

    override fun onStart() {
        super.onStart()

        // When the view comes back, the label is rebuilt from the presenter's stored page; a
        // missing adapter counts as 0 pages, so no page is last and "next" is shown.
        presenter.refreshButtonText(pager.adapter?.count ?: 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
