/*
 * Defines the kinds of identity document. Each bundles a title string resource, an InputType
 * class, an optional entry mask and a hint for the series-and-number field. Callers turn a stored
 * or received name back into a constant with fromTypeName. They then use hasInputMask to decide
 * whether the mask applies or the field takes free input under inputTypeClass.
 */
package io.welleria.android.timetable.data.source.local.constants

import android.text.InputType
import androidx.annotation.StringRes
import io.welleria.android.timetable.R
import java.io.Serializable

/**
 * Типы документов
 *
 * @property inputTypeClass [InputType]
 * @property inputMask Шаблон ввода серии и номера документа
 * @property hintResId ID строки с подсказкой для серии и номера документа
 */
enum class DocType(
    @StringRes
    val titleResId: Int,
    val inputTypeClass: Int,
    val inputMask: String?,
    @StringRes
    val hintResId: Int
) : Serializable {
    /**
     * Masked constants split input into bracketed groups separated by spaces. Constants with a
     * null mask rely only on inputTypeClass.
     */
    PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportRus,
        inputTypeClass = InputType.TYPE_CLASS_NUMBER,
        inputMask = "[00] [00] [000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportRusPrompt
    ),
    USSR_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportUSSR,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryPassportUSSRPrompt
    ),
    OUTBOARD_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportRusInternational,
        inputTypeClass = InputType.TYPE_CLASS_NUMBER,
        inputMask = "[00] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportRusInternationalPrompt
    ),
    FOREIGN_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportInternational,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryPassportInternationalPrompt
    ),
    /**
     * MARINE_PAPER and MILITARY_CARD pair a mask with TYPE_CLASS_TEXT, unlike PAPER and
     * OUTBOARD_PAPER, which use TYPE_CLASS_NUMBER. So the keyboard class is not derived from
     * whether a mask exists.
     */
    MARINE_PAPER(
        titleResId = R.string.buyTicketDocumentCategoryPassportSea,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = "[AA] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryPassportSeaPrompt
    ),
    BIRTHDAY_CARD(
        titleResId = R.string.buyTicketDocumentCategoryBirth,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = null,
        hintResId = R.string.buyTicketDocumentCategoryBirthPrompt
    ),
    MILITARY_CARD(
        titleResId = R.string.buyTicketDocumentCategoryArmy,
        inputTypeClass = InputType.TYPE_CLASS_TEXT,
        inputMask = "[AA] [0000000]",
        hintResId = R.string.buyTicketDocumentCategoryArmyPrompt
    );

    /**
     * Null and blank masks both count as unmasked, so callers need not tell them apart. With the
     * current constants it is true for PAPER, OUTBOARD_PAPER, MARINE_PAPER and MILITARY_CARD.
     */
    fun hasInputMask() = !inputMask.isNullOrBlank()

    companion object {
        // Compares against the enum constant name, ignoring case, so "marine_paper" gives
        // MARINE_PAPER. A null or unmatched name quietly falls back to PAPER instead of failing.
        fun fromTypeName(typeName: String?): DocType {
            for (e in DocType.values()) if (e.name.equals(typeName, ignoreCase = true)) return e

            return PAPER
        }
    }
}
