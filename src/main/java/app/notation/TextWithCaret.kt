/*
 * Pairs a text string with a caret index into that string.
 */
package app.notation

class TextWithCaret(
    val string: String,
    val caretPosition: Int,
)
