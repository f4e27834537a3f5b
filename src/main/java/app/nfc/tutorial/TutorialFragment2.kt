/*
 * Hosts a two-page tutorial in a ViewPager2, under a toolbar and above a button that leaves the
 * screen through the injected router. The first page's action scrolls the pager to the second
 * page. That action is given both to pages the adapter builds and to pages the child fragment
 * manager restores. The pager's inner RecyclerView is padded on both sides with clipping turned
 * off, so neighbouring pages show at the edges. Injection happens in onAttach, so router is set
 * before the button's click handler can use it.
 */
package app.nfc.tutorial

import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.drawer.DrawerScreenController
import app.ui.base.BaseFragment
import app.util2.dpToPx
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import javax.inject.Inject

class TutorialFragment2: BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_nfc_validator_activate_tutorial

    /**
     * The adapter is owned by this fragment, so its pages become child fragments, which is why the
     * childFragmentManager lookup in setupViews finds restored pages.
     */
    private inner class TutorialPagerAdapter(fa: FragmentActivity, viewpager: ViewPager2) : FragmentStateAdapter(this@TutorialFragment2) {
        /**
         * Each position maps to one fixed fragment instance, built once on first access of the
         * lazy list.
         */
        val pages by lazy {
            listOf(
                NfcValidatorActivateTutorialFragment().apply {
                    // Position 1 is the failed-activation page, the second entry in this list.
                    setCallback { viewpager.setCurrentItem(1, true) }
                },
                NfcValidatorActivateFailedTutorialFragment()
            )
        }

        override fun getItemCount(): Int = pages.size

        override fun createFragment(position: Int): Fragment =
            pages[position]
    }

    @Inject
    lateinit var router: DrawerScreenController

    override fun setupViews() {

        setToolBar(requireView().findViewById<Toolbar>(R.id.toolbar))

        val viewPagerAdapter = TutorialPagerAdapter(requireActivity(), requireView().findViewById(R.id.tutorial_view_pager))

        // Pages restored from saved state are not built by the adapter, so give them the callback here.
        childFragmentManager.fragments.filterIsInstance<NfcValidatorActivateTutorialFragment>().forEach { page ->
            page.setCallback { requireView().findViewById<ViewPager2>(R.id.tutorial_view_pager).setCurrentItem(1, true) }
        }

        // This is 0 dp plus 20 dp, so each side gets 20 dp of padding in pixels.
        val widthOffset = 0.dpToPx(resources) + 20.dpToPx(resources)

        requireView().findViewById<ViewPager2>(R.id.tutorial_view_pager).apply {
            // Keeps one page on each side of the visible page alive.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                clipToPadding = false
                clipChildren = false
                setPadding(widthOffset, 0, widthOffset, 0)
            }
        }

        requireView().findViewById<ViewPager2>(R.id.tutorial_view_pager).adapter = viewPagerAdapter

        requireView().findViewById<MaterialButton>(R.id.next_button)
            .setOnClickListener { onNextClicked(it) }

    }

    private fun onNextClicked(view: View) = router.exit()

    /**
     * Injection runs before super.onAttach, so router is set by the time the fragment is attached.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
