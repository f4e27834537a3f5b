/*
 * Flat display model for one ticket row, holding passenger name and document, train, car, seat,
 * price and a mutable selection flag.
 */
package app.express2

import rail.ticket.DocumentType

data class ExpressTicketViewData(
    val lastName: String,
    val firstName: String,
    val midName: String,
    val docType: DocumentType,
    val docValue: String,
    val isChildType: Boolean,
    var isSelected: Boolean,
    val blankId: Int,
    val trainNumber: String,
    val carNumber: String,
    val place: Int,
    val price: String,
    val pfrExemption: PfrExemption?,
) {
    /**
     * Both fields default to an empty number and false but are nullable, so an explicit null can
     * differ from an omitted value.
     */
    data class PfrExemption(
        val snilsNumber: String? = "",
        val isAccompanying: Boolean? = false,
    )
}
