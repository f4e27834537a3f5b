/*
 * Flattens the offers of all partners into offer cards, keeping only offers with a positive
 * display value and turning every null text field into an empty string.
 */
package app.partner.mapping

import ru.lorririx.cashback.domain.Partner
import partner.view.OfferViewData

class PartnerOfferMapper {
    
    fun mapOffers(partners: List<Partner>): List<OfferViewData> = partners.flatMap {
        partner -> partner.offers.filter { it.display > 0 }.map { OfferViewData(imageUrl = it.imageUrl ?: "", logoUrl = it.logo ?: "", partnerName = partner.title ?: "", offerTitle = it.title ?: "", offerInfo = it.description ?: "", offerUrl = it.siteUrl ?: "", bonus = it.code ?: "") }
    }
}
