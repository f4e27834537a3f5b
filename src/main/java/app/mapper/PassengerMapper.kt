/*
 * Converts passengers both ways between ExpressPersonalData and the stored PassengerEntity.
 * toEntity copies values straight across and writes the document type as its enum name. toModel
 * reads that name back through DocumentType.findByName and replaces null text columns with empty
 * strings.
 */
package app.mapper

import io.welleria.android.timetable.data.entity.PassengerEntity
import app.express2.ExpressPersonalData
import rail.ticket.DocumentType

class PassengerMapper {

    fun toEntity(data: ExpressPersonalData): PassengerEntity {
        return PassengerEntity().apply {
            id = data.id
            lastName = data.lastName
            firstName = data.firstName
            midName = data.midName
            // The enum's name is stored as text. This is the value findByName must resolve when
            // toModel reads the row back.
            docType = data.docType.name
            docValue = data.docValue
            birthday = data.birthday
            sex = data.sex
            citizenshipCode = data.citizenshipCode
            documentValidTill = data.documentValidTill
            isChildType = data.isChildType
            snils = data.snils
        }
    }

    /**
     * Null text columns become empty strings. sex and documentValidTill are passed through
     * unchanged. docType is resolved through DocumentType.findByName.
     */
    fun toModel(entity: PassengerEntity): ExpressPersonalData {
        return ExpressPersonalData(
            id = entity.id,
            lastName = entity.lastName ?: "",
            firstName = entity.firstName ?: "",
            midName = entity.midName ?: "",
            docType = DocumentType.findByName(entity.docType),
            docValue = entity.docValue ?: "",
            birthday = entity.birthday ?: "",
            sex = entity.sex,
            citizenshipCode = entity.citizenshipCode ?: "",
            documentValidTill = entity.documentValidTill,
            isChildType = entity.isChildType,
            snils = entity.snils ?: ""
        )
    }
}
