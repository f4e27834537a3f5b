/*
 * Describes one notation symbol: a character, optional character set and optionality flag.
 */
package app.notation

data class Notation (
    val character: Char,
    val characterSet: String?,
    val isOptional: Boolean
)
