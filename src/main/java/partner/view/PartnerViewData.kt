/*
 * Holds the same four partner strings, non-null and defaulting to empty.
 */
package partner.view

data class PartnerViewData(
    val title: String = "",
    val logoUrl: String = "",
    val address: String = "",
    val bonus: String = ""
)
