/*
 * Builds a map card view model from one partner, reusing the detail mapper's address formatting
 * and the summary mapper's bonus text.
 */
package app.partner.mapping

import ru.lorririx.cashback.domain.Partner
import util.ResourceHelper
import partner.view.PartnerMapViewData

class PartnerCardMapper(private val rm: ResourceHelper) {
    
    fun toCard(partner: Partner) = PartnerMapViewData(title = partner.title, logoUrl = partner.logo, address = PartnerDetailMapper.formatAddress(partner.address), bonus = PartnerSummaryMapper.bonusRewardOf(partner))
}
