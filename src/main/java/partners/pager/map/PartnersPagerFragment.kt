/*
 * Hosts the partners map: it shows an optional partner name, or a default title, in the toolbar
 * and places a PartnersMapFragment carrying the same name in its container. As a
 * HasAndroidInjector it also provides injection for child fragments, so the map fragment's
 * AndroidSupportInjection call is served from here.
 */
package partners.pager.map

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.screens.BaseFragment
import io.welleria.android.timetable.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PartnersPagerFragment : BaseFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    /**
     * Child fragments get their injectors from this dispatcher, which is filled in by this
     * fragment's own injection in onAttach.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> = androidInjector

    override fun getLayoutResId(): Int =
            R.layout.partners_pager

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val partnerName = arguments?.getString(EXTRA_PARTNER_NAME)

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setupToolbar(toolbar)
        setupHeader(partnerName)

        val childFragmentManager = childFragmentManager
        // The map page is added only if it is not restored already
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            // After a configuration change the fragment manager restores the map fragment on its
            // own, so adding it again would stack a second map.
            childFragmentManager.beginTransaction()
                    .replace(R.id.container, PartnersMapFragment.newInstance(partnerName))
                    .commit()
        }
    }

    /**
     * The toolbar shows the searched partner's name, or the catalogue title when none is given.
     */
    private fun setupHeader(partnerName: String?) {
        setTitle(partnerName ?: getString(R.string.partners))
    }

    companion object {
        private const val EXTRA_PARTNER_NAME = "EXTRA_PARTNER_NAME"

        /**
         * A null name is allowed; the header then shows the partners string and the map search
         * gets null.
         */
        fun newInstance(partnerName: String?): Fragment = PartnersPagerFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_PARTNER_NAME, partnerName)
                    }
                }
    }
}
