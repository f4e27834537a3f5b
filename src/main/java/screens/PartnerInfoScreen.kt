/*
 * Screen that opens the partners pager fragment for the partner name given at construction.
 */
package screens

import androidx.fragment.app.Fragment
import partners.pager.map.PartnersPagerFragment

class PartnerInfoScreen(private val partnerName: String) : AppScreen() {

    override fun createFragment(): Fragment {
        return PartnersPagerFragment.newInstance(partnerName)
    }

}
