/*
 * Holds one passenger's personal, document and booking details for an express train order and
 * converts them into a PersonalData ticket record. Booking fields such as place, price, classType
 * and id have defaults, so they can be filled in after the passenger is created. Being
 * Serializable, instances can be written out with Java serialization.
 */
package app.express2

import app.model2.PersonalData
import io.welleria.android.timetable.data.source.local.constants.DocType
import java.io.Serializable
import rail.ticket.DocumentType
import rail.ticket.ExpressClass
import rail.ticket.PassengerType

/**
 * toTicketData maps the document type by enum name through DocType.fromTypeName, so any
 * DocumentType name without a DocType match gets whatever that lookup returns. It carries only
 * name, document, email, snils, birthday and passenger type, and drops seat, price, sex,
 * citizenship and refund data.
 */
data class ExpressPersonalData(
    val lastName: String,
    val firstName: String,
    val midName: String,
    val docType: DocumentType,
    val docValue: String,
    val birthday: String,
    val sex: Int,
    val citizenshipCode: String,
    val documentValidTill: String?,
    var isChildType: Boolean,
    var wasRefund: Boolean = false,
    var eTicketNumber: String = "",
    var place: Int = 0,
    var price: String = "",
    val priceInsurance: String = "",
    var classType: ExpressClass = ExpressClass.CLASS_3,
    var id : Long = 0,
    var isSelected: Boolean = false,
    val expressCode: Int = 0,
    var snils: String = "",
    var passengerType: PassengerType = PassengerType.STANDARD,
) : Serializable {
    // Document number is passed without spaces
    fun toTicketData(email: String) = PersonalData(
        lastName,
        firstName,
        midName,
        DocType.fromTypeName(docType.name),
        docValue.replace(" ", ""),
        email,
        snils,
        birthday,
        passengerType,
    )
}
