/*
 * Collapses partners that share a title into one summary row per title, ordered by each title's
 * first appearance. A representative chosen by pickPartner fills most fields, while the location
 * text covers the whole group. The companion helpers are also used by the card and detail mappers.
 */
package app.partner.mapping

import cashback3.PartnerScreen
import ru.lorririx.cashback.domain.Partner
import util.ResourceHelper
import partner.view.PartnerViewData

class PartnerSummaryMapper(private val rm: ResourceHelper) {

    companion object {
        fun bonusRewardOf(partner: Partner) = partner.bonusReward ?: ""

        // Prefers a partner that has an image, otherwise the first one
        fun pickPartner(partners: List<Partner>): Partner? = partners.find { it.image != null } ?: partners.firstOrNull()
    }

    /**
     * Partners with a null title fall into one shared group.
     */
    fun toSummaries(partners: List<Partner>): List<PartnerViewData> = partners.groupBy { it.title }.values.map { toSummary(it) }

    private fun safeTitle(partner: Partner) = partner.title ?: ""

    private fun toSummary(input: List<Partner>): PartnerViewData {
        val sample = pickPartner(input)
        return if (sample != null) PartnerViewData(title = safeTitle(sample), logoUrl = sample.logo ?: "", address = formatLocation(input), bonus = bonusRewardOf(sample)) else PartnerViewData()
    }

    private fun formatLocation(input: List<Partner>): String {
        // Takes the first non-blank location; if there is none, the address is empty even when the
        // group holds several partners.
        val firstLoc = input.map { it.location }.firstOrNull { !it.isNullOrBlank() } ?: return ""
        // Counts the group's other partners, so three partners give the first location followed by
        // the otherPartners string formatted with 2.
        val count = input.size - 1
        return if (count > 0) firstLoc + " " + rm.getFormattedString(PartnerScreen.otherPartners, count) else firstLoc
    }
}
