/*
 * Turns a list of partners into one detail screen model. The partner chosen by
 * PartnerSummaryMapper.pickPartner supplies the single-value fields, while offers and addresses
 * are gathered from the whole list. An empty list yields a default PartnerInfoViewData.
 */
package app.partner.mapping

import android.text.Spannable
import cashback3.PartnerScreen
import ru.lorririx.cashback.domain.Partner
import ui.text.TypefaceSpans
import util.ResourceHelper
import partner.view.PartnerInfoViewData

class PartnerDetailMapper(private val rm: ResourceHelper) {
    
    companion object {
        /**
         * Joins the non-null, non-empty parts with single spaces, so city "A", street null, house
         * "5" gives "A 5"; a null address gives an empty string.
         */
        fun formatAddress(addr: Partner.Address?) = addr?.let { listOfNotNull(it.city, it.street, it.house, it.flat).filter { part -> part.isNotEmpty() }.joinToString(" ") } ?: ""
    }

    fun toDetail(partners: List<Partner>): PartnerInfoViewData = PartnerSummaryMapper.pickPartner(partners)?.run {
        PartnerInfoViewData(photoUrl = image ?: "", title = safeTitle(this), logoUrl = logo ?: "", bonus = buildBonusText(rm, this), actions = partners.flatMap { it.offers }.any { it.display > 0 }, description = description ?: "", addresses = buildAddressGroups(partners), siteUrl = link ?: "", phone = phone ?: "", juristicInfo = juridicalInfo ?: "", certificatesLink = secondaryLink)
    } ?: PartnerInfoViewData()
    
    private fun safeTitle(partner: Partner) = partner.title ?: ""
    
    private fun buildBonusText(rm: ResourceHelper, partnerVal: Partner): Spannable {
        // A positive spendBonusBan selects the alternative label, and TypefaceSpans then styles
        // the reward text next to it.
        val bonusResId = if (partnerVal.spendBonusBan > 0) PartnerScreen.bonusLabelSpendBan else PartnerScreen.bonusLabel
        return TypefaceSpans.buildSpannable(rm, rm.getString(bonusResId), partnerVal.bonusReward ?: "")
    }
    
    /**
     * Keeps only partners whose address has both latitude and longitude, then groups them by
     * location, with a null location titled as an empty string.
     */
    private fun buildAddressGroups(partners: List<Partner>) = partners.filter { it.address.hasCoordinates }.groupBy { it.location }.map { (loc, items) -> PartnerInfoViewData.TitledList(loc ?: "", items.mapNotNull { it.address }.formatAddresses()) }
    private val Partner.Address?.hasCoordinates get() = !this?.latitude.isNullOrEmpty() && !this?.longitude.isNullOrEmpty()
    private fun List<Partner.Address>.formatAddresses() = map { formatAddress(it) }
}
