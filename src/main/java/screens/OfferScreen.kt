/*
 * Screen that shows partner offer information for the OfferViewData passed in, by building
 * PartnerOfferInfoFragment from it.
 */
package screens

import androidx.fragment.app.Fragment
import offerinfo.PartnerOfferInfoFragment
import partner.view.OfferViewData

class OfferScreen(private val offer: OfferViewData) : AppScreen() {

    override fun createFragment(): Fragment {
        return PartnerOfferInfoFragment.newInstance(offer)
    }

}
