/*
 * Hosts a swipeable tutorial. The activation type travels in the arguments by enum name, and
 * setupViews rebuilds it and hands it to a TutorialPagerAdapter. A TabLayoutMediator links the tab
 * strip to the pager, and the close button leaves the screen through the injected
 * DrawerScreenController.
 */
package app.viewstate

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.android.support.AndroidSupportInjection
import app.drawer.DrawerScreenController
import app.res.ViewIds
import app.ui.base.BaseFragment

import io.welleria.android.timetable.R

import javax.inject.Inject

class TutorialHostFragment : BaseFragment() {

    companion object {
        fun newInstance(type: ActivationType) = TutorialHostFragment().apply {
            // The name is stored rather than the enum so that setupViews can restore it with
            // ActivationType.valueOf; the key must match the one read there.
            arguments = bundleOf("TYPE_EXTRA" to type.name)
        }
    }

    @Inject
    lateinit var router: DrawerScreenController

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutId() = R.layout.fragment_activate_tutorial_host

    override fun setupViews() {
        super.setupViews()
        // The !! throws if the fragment was not created through newInstance, and valueOf throws on
        // an unknown name.
        val type = ActivationType.valueOf(requireArguments().getString("TYPE_EXTRA")!!)
        val viewPager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)
        viewPager.adapter = TutorialPagerAdapter(this, type)
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(
                ViewIds.tabLayout
            ), viewPager
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        requireView().findViewById<ImageView>(
            ViewIds.closeButton
        ).setOnClickListener(::onCloseClick)
    }

    // tabs only serve as page indicators
    private fun configureTab(tab: TabLayout.Tab, position: Int) = Unit
    private fun onCloseClick(view: View) = router.exit()
}
