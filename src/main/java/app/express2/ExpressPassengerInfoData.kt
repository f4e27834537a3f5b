/*
 * Bundles a chosen passenger and its index with allowed document types, passenger type, minimum
 * age and flags.
 */
package app.express2

import java.io.Serializable
import rail.ticket.PassengerType

/**
 * Java serialization needs the held passenger to be serializable too.
 */
data class ExpressPassengerInfoData(
    var chosenPassenger: ExpressPersonalData? = null,
    val chosenPassengerIndex: Int = -1,
    val allowedDocumentTypes: List<Int> = emptyList(),
    val isEditMode: Boolean = false,
    val isChildType: Boolean = false,
    val passengerType: PassengerType = PassengerType.STANDARD,
    val minAge: Int = 0,
    val hasBenefitCheckbox: Boolean = false,
) : Serializable
