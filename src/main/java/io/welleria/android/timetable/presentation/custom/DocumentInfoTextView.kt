/*
 * Shows a label taken from a string resource followed by a document value, optionally masking the
 * value, and renders only the value part in bold with R.font.roboto_bold. setDocumentInfo builds
 * the text through maskDocValue and passes the value's character range to setBoldSpan.
 */
package io.welleria.android.timetable.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import extensions.getString
import extensions.setBoldSpan
import io.welleria.android.timetable.R

class DocumentInfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Replaces every character except spaces and the last two with '*'. For example, "12 345678"
     * becomes "** ****78". A value of two characters or fewer, or any call with isNeedMask false,
     * is returned unchanged.
     */
    private fun maskDocValue(docValue: String, isNeedMask: Boolean): String {
        if (!isNeedMask || docValue.length <= 2) {
            return docValue
        }
        var result = ""
        for (i in 0..docValue.length - 3) {
            result += if (docValue[i] == ' ') " " else "*"
        }
        return result + docValue.substring(docValue.length - 2)
    }

    fun setDocumentInfo(stringId: Int, docValue: String, isNeedMask: Boolean) {
        val label = getString(stringId)
        val text = "$label ${maskDocValue(docValue, isNeedMask)}"
        // The bold range begins at label.length + 1 to skip the label and the single space after
        // it, so only the value is bold.
        setBoldSpan(text, label.length + 1, text.length, fontResId = R.font.roboto_bold)
    }
}
