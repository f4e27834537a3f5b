/*
 * Holds four nullable strings for one partner: title, logo URL, address and bonus.
 */
package partner.view

data class PartnerMapViewData(
    val title: String?,
    val logoUrl: String?,
    val address: String?,
    val bonus: String?
)
