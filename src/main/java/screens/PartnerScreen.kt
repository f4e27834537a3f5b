/*
 * Screen that opens PartnerInfoFragment for one partner, named by the non-null string it holds.
 */
package screens

import androidx.fragment.app.Fragment
import app.partnerinfo.PartnerInfoFragment

class PartnerScreen(private val partnerName: String) : AppScreen() {

    override fun createFragment(): Fragment {
        return PartnerInfoFragment.newInstance(partnerName)
    }

}
