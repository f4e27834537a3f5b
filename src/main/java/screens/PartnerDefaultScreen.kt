/*
 * Screen for partner offers. partnerName defaults to null and is passed unchanged to
 * PartnerOffersFragment.newInstance.
 */
package screens

import androidx.fragment.app.Fragment
import app.partners.PartnerOffersFragment

class PartnerDefaultScreen(private val partnerName: String? = null) : AppScreen() {

    override fun createFragment(): Fragment {
        return PartnerOffersFragment.newInstance(partnerName)
    }

}
