// Stands in for com.redmadrobot.inputmask.MaskedTextChangedListener (input-mask-android, not
// served on Maven Central). A plain working text mask: "[0]" takes a digit, "[9]" an optional
// digit, "[A]"/"[a]" a letter, "[_]" a letter or digit; "{8}" a fixed 8; the rest is shown as is.
// The mask whose fixed prefix agrees best with the typed text is used (primary first).
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.model.AffinityCalculationStrategy

open class MaskedTextChangedListener(
    var primaryFormat: String,
    var affineFormats: List<String> = emptyList(),
    var affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
    var field: EditText,
    var valueListener: ValueListener? = null
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var editing = false

    private class Slot(val literal: Char?, val kind: Char?)

    private fun parse(format: String): List<Slot> {
        val slots = ArrayList<Slot>()
        var inside = false
        for (c in format) {
            when {
                // Braces are dropped, so their characters act as plain literals that never reach
                // the extracted value; in the library, braced characters are constants that are
                // included in it.
                c == '{' || c == '}' -> Unit
                c == '[' -> inside = true
                c == ']' -> inside = false
                inside -> slots.add(Slot(null, c))
                else -> slots.add(Slot(c, null))
            }
        }
        return slots
    }

    private fun accepts(kind: Char, c: Char) = when (kind) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> c.isLetterOrDigit()
    }

    private fun prefixOf(format: String) = format.substringBefore('[').filter { it != '{' && it != '}' }

    /**
     * affinityCalculationStrategy is never read here. The mask is chosen by how many letters and
     * digits of its fixed prefix the typed text starts with, whereas the library scores formats by
     * the chosen strategy.
     */
    private fun pick(text: String): String {
        val all = listOf(primaryFormat) + affineFormats
        return all.maxByOrNull { f ->
            val p = prefixOf(f).filter { it.isLetterOrDigit() }
            val t = text.filter { it.isLetterOrDigit() }
            if (p.isNotEmpty() && t.startsWith(p)) p.length else 0
        } ?: primaryFormat
    }

    /** Formats text with the chosen mask: (formatted, extracted, filled). */
    private fun apply(text: String): Triple<String, String, Boolean> {
        val format = pick(text)
        val slots = parse(format)
        val fixed = prefixOf(format).filter { it.isLetterOrDigit() }
        var input = text.filter { it.isLetterOrDigit() }
        if (fixed.isNotEmpty() && input.startsWith(fixed)) input = input.substring(fixed.length)
        val out = StringBuilder()
        val extracted = StringBuilder()
        var i = 0
        var filled = true
        for (slot in slots) {
            if (slot.literal != null) {
                if (i < input.length || out.length < prefixOf(format).length) out.append(slot.literal)
                continue
            }
            while (i < input.length && !accepts(slot.kind!!, input[i])) i++
            if (i < input.length) {
                out.append(input[i]); extracted.append(input[i]); i++
            } else if (slot.kind == '0' || slot.kind == 'A' || slot.kind == 'a' || slot.kind == '_') {
                filled = false
            }
        }
        return Triple(out.toString(), extracted.toString(), filled)
    }

    fun placeholder(): String = parse(primaryFormat).joinToString("") { (it.literal ?: '0').toString() }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        editing = true
        val (formatted, extracted, filled) = apply(s.toString())
        if (formatted != s.toString()) {
            field.setText(formatted)
            field.setSelection(formatted.length)
        }
        editing = false
        valueListener?.onTextChanged(filled, extracted, formatted)
    }

    companion object {
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
            valueListener: ValueListener? = null
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, affineFormats, affinityCalculationStrategy, editText, valueListener)
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
