/*
 * Holds the values shown for one partner, with bonus as styled Spannable text, addresses grouped
 * under headings and an optional certificates link.
 */
package partner.view

import android.text.Spannable

data class PartnerInfoViewData(
        val photoUrl: String = "",
        val title: String = "",
        val logoUrl: String = "",
        val bonus: Spannable? = null,
        val actions: Boolean = false,
        val description: String = "",
        val addresses: List<TitledList> = emptyList(),
        val siteUrl: String = "",
        val phone: String = "",
        val juristicInfo: String = "",
        val certificatesLink: String? = null
) {
    /**
     * Pairs one heading with the strings listed beneath it.
     */
    class TitledList(val title: String, val list: List<String>)
}
