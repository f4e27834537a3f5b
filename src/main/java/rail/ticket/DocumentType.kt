/*
 * Describes each identity document a passenger can enter: its title, the keyboard class for the
 * number field, an optional input mask and a numeric docNumber code. Incoming values become a
 * constant either by enum name through findByName or by code through findByDocNumber. Both fall
 * back to PAPER instead of returning null, so callers always get a usable type. hasInputMask tells
 * whether inputMask applies or the field takes free text.
 */
package rail.ticket

import android.text.InputType

import io.welleria.android.timetable.R

import java.io.Serializable

/**
 * Типы документа
 */
@Suppress("unused")
enum class DocumentType(
    val titleResId: Int,
    val inputTypeClass: Int,
    val inputMask: String?,
    private val hintResId: Int,
    val docNumber: Int,
) : Serializable {
    /**
     * Паспорт РФ
     */
    PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportRusValue,
        inputTypeClass = InputType.TYPE_CLASS_NUMBER,
        inputMask = "[00] [00] [000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportRusPrompt,
        docNumber = 1,
    ),

    /**
     * Загранпаспорт РФ
     */
    OUTBOARD_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportRusInternationalValue,
        inputTypeClass = InputType.TYPE_CLASS_NUMBER,
        inputMask = "[00] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportRusInternationalPrompt,
        docNumber = 2,
    ),

    /**
     * Паспорт иностранного образца
     */
    FOREIGN_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportInternationalValue,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryPassportInternationalPrompt,
        docNumber = 3,
    ),

    /**
     * Свидетельство о рождении
     */
    BIRTHDAY_CARD(
        titleResId = R.string.buyTicketDocumentCategoryBirthValue,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = "[AaaaaAA][000000]",
        hintResId = R.string.buyTicketDocumentCategoryBirthPrompt,
        docNumber = 4,
    ),

    /**
     * Военный билет
     */
    MILITARY_CARD(
        titleResId = R.string.buyTicketDocumentCategoryArmyValue,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = "[AA] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryArmyPrompt,
        docNumber = 5,
    ),

    /**
     * Свидетельство на возвращение
     */
    RETURN_CERTIFICATE(
        titleResId = R.string.buyTicketDocumentCategoryReturnCertificateValue,
        inputTypeClass = InputType.TYPE_CLASS_NUMBER,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryReturnCertificatePrompt,
        docNumber = 7,
    ),

    /**
     * Паспорт моряка
     */
    MARINE_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportSeaValue,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = "[AA] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportSeaPrompt,
        docNumber = 10,
    ),

    /**
     * Паспорт СССР
     */
    USSR_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportUSSRValue,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryPassportUSSRPrompt,
        docNumber = 14,
    ),
    ;


    /**
     * True only when inputMask is neither null nor blank; FOREIGN_PAPER, RETURN_CERTIFICATE and
     * USSR_PAPER give false.
     */
    fun hasInputMask(): Boolean {
        return !this.inputMask.isNullOrBlank()
    }

    companion object DocumentTypeLookup {
        /**
         * Compares against the constant's name, not its title, ignoring case, so "marine_paper"
         * gives MARINE_PAPER; null or any unmatched text gives PAPER.
         */
        fun findByName(typeName: String?): DocumentType {
            return values().find {
                it.name.equals(typeName, ignoreCase = true)
            } ?: PAPER
        }

        fun findByDocNumber(docNumber: String?): DocumentType {
            // The code arrives as text. Null, or anything toIntOrNull cannot parse, such as " 3"
            // with a leading space, returns PAPER here, before the plain toInt below would throw.
            if (docNumber == null || docNumber.toIntOrNull() == null)
                return PAPER

            // Parsed codes with no constant also map to PAPER; for example, 6 does, since the
            // codes jump from 5 to 7.
            return values().find { it.docNumber == docNumber.toInt() } ?: PAPER
        }
    }
}
